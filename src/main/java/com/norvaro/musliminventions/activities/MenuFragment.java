/*
 * Builds the side menu. After the views are bound, it creates a fixed list of five entries, shows
 * them in a vertical RecyclerView through a DataAdapter with the row_menu_list layout, and wires
 * the exit icon to close the host's drawers. A broadcast receiver listens for the UpdateList
 * action and rebuilds the entries whenever one arrives. The receiver is first registered in the
 * after-views hook, and after that its registration follows onResume and onPause.
 */
package com.norvaro.musliminventions.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.base.BaseFragment;
import com.norvaro.musliminventions.model.MenuItem;
import com.norvaro.musliminventions.recyclerview.DataAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * The Class MenuFragment.
 */
@EFragment(R.layout.fragment_meun)
public class MenuFragment extends BaseFragment {

    /**
     * The Constant UpdateList.
     */
    public static String UpdateList = "UpdateList";

    /**
     * The recycler.
     */
    @ViewById(R.id.recycler)
    RecyclerView recycler;

    /**
     * The Adapter.
     */
    DataAdapter adapter;

    /**
     * The menu items.
     */
    List<MenuItem> menuItems;

    /**
     * The receiver.
     */
    BroadcastReceiver receiver;


    /**
     * The exit img view.
     */
    @ViewById(R.id.exit_icon)
    View exitImgView;


    /**
     * After views.
     */
    @AfterViews
    protected void AfterViews() {

        exitImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer closes only when the host is MainActivity; under any other activity
                // this click does nothing.
                if (getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).getDrawer().closeDrawers();
            }
        });


        // Must run before InitRecyclerView, which hands menuItems to the adapter's constructor; in
        // the other order the adapter would get a null list.
        initMenuItem();

        InitRecyclerView();

        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // Passes the adapter a freshly built list, since initMenuItem replaces menuItems
                // rather than editing the old one. Any broadcast with the UpdateList action
                // triggers this.
                if (recycler != null) {
                    initMenuItem();

                    adapter.setItems(menuItems);
                    adapter.notifyDataSetChanged();

                }

            }
        };
        getActivity().registerReceiver(receiver,
                new IntentFilter(UpdateList));
    }


    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        // receiver is null until the after-views hook has run, so pausing or resuming before then
        // skips the receiver calls.
        if (receiver != null)
            getActivity().unregisterReceiver(receiver);
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        if (receiver != null)
            getActivity().registerReceiver(receiver,
                    new IntentFilter(UpdateList));
    }

    /**
     * Inits the recycler view.
     */
    private void InitRecyclerView() {


        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity());
        // With no item animator, the full refresh from notifyDataSetChanged redraws rows without
        // change animations.
        recycler.setItemAnimator(null);
        recycler.setLayoutManager(layoutManager);


        adapter = new DataAdapter(R.layout.row_menu_list,
                menuItems, recycler);
        recycler.setAdapter(adapter);

    }


    /**
     * Inits the menu item.
     */
    private void initMenuItem() {

        // Makes a new list on each call, in drawer order. MenuListRow picks the action from each
        // entry's MenuEnum, not from its position.
        menuItems = new ArrayList<>();

        MenuItem homeItem = new MenuItem(getString(R.string.home_menu),
                R.drawable.home_menu_icon, MenuItem.MenuEnum.MAIN);

        MenuItem inventionItem = new MenuItem(getString(R.string.inventions),
                R.drawable.invention_menu_icon, MenuItem.MenuEnum.INVENTIONS);

        MenuItem inventionItemStudent = new MenuItem(getString(R.string.invents_student_menu),
                R.drawable.invention_menu_icon, MenuItem.MenuEnum.STUDENT_INVENTIONS);


        MenuItem scientistsItem = new MenuItem(getString(R.string.scientists_menu),
                R.drawable.scholars_menu_icon, MenuItem.MenuEnum.SCIENTISTS);

        MenuItem aboutItem = new MenuItem(getString(R.string.about_menu),
                R.drawable.info_menu_icon, MenuItem.MenuEnum.ABOUT);


        menuItems.add(homeItem);
        menuItems.add(inventionItem);
        menuItems.add(inventionItemStudent);
        menuItems.add(scientistsItem);
        menuItems.add(aboutItem);


    }

}
