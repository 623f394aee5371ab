/*
 * A menu row view that shows one MenuItem's name and icon and is its own click listener. bindViews
 * stores the item and fills title and image, which MenuListRow_ looks up once its views are
 * inflated. A click compares the item's enum string with each MenuEnum value, ignoring case, and
 * opens the matching screen.
 */
package com.norvaro.musliminventions.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaro.musliminventions.model.MenuItem;
import com.norvaro.musliminventions.recyclerview.ViewBinder;

public class MenuListRow extends LinearLayout implements
        ViewBinder<Object>, View.OnClickListener {

    /**
     * The title.
     */
    protected TextView title;


    /**
     * The image.
     */
    protected ImageView image;
    AlertDialog dialog;

    Context context;
    MenuItem menuItem;


    /**
     * Instantiates a new menu list row.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public MenuListRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Init();

    }

    /**
     * Instantiates a new menu list row.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MenuListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Init();

    }

    /**
     * Registers this row as its own click listener.
     */
    private void Init() {

        // Both constructors reach this, so every row is clickable however it is built.
        setOnClickListener(this);

    }


    @Override
    public void bindViews(Object obj, int position) {

        // A null object clears menuItem; the views keep their earlier content and later clicks do
        // nothing.
        menuItem = (MenuItem) obj;

        if (menuItem != null) {

            title.setText(menuItem.getMenu_Name());
            image.setImageResource(menuItem.getMenu_Icon());
        }
    }


    @Override
    public void onClick(View v) {
        if (menuItem != null) {
            // Home finishes the current activity and starts a fresh MainActivity, so the context
            // must be an Activity. The other entries open their screens on top of the current one.
            // An enum string that matches none of the five values is ignored.
            if (MenuItem.MenuEnum.MAIN.getValue().equalsIgnoreCase(
                    menuItem.getMenu_Enum())) {
                (((Activity) getContext())).finish();
                Intent i = new Intent(getContext(),
                        MainActivity.class);
                getContext().startActivity(i);

            } else if (MenuItem.MenuEnum.INVENTIONS.getValue().equalsIgnoreCase(menuItem.getMenu_Enum())) {
                SciencesActivity_.intent(getContext()).start();

            } else if (MenuItem.MenuEnum.STUDENT_INVENTIONS.getValue().equalsIgnoreCase(menuItem.getMenu_Enum())) {
                StudentInventionsActivity_.intent(getContext()).start();

            } else if (MenuItem.MenuEnum.SCIENTISTS.getValue().equalsIgnoreCase(menuItem.getMenu_Enum())) {
                ScientistsActivity_.intent(getContext()).start();

            } else if (MenuItem.MenuEnum.ABOUT.getValue().equalsIgnoreCase(menuItem.getMenu_Enum())) {
                AboutActivity_.intent(getContext()).start();

            }
        }
    }
}
