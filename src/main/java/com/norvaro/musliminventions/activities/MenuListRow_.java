/*
 * Extends MenuListRow so its title and image fields get bound. Each constructor registers the row
 * with its own change notifier, and the first onFinishInflate notifies it, which runs
 * onViewChanged to find the icon and text views. The build factories call onFinishInflate
 * themselves for rows created in code rather than inflated.
 */
package com.norvaro.musliminventions.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvaro.musliminventions.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuListRow_ extends MenuListRow
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public MenuListRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static MenuListRow build(Context context, AttributeSet attrs, int defStyle) {
        MenuListRow_ instance = new MenuListRow_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the view lookup happen only once, even if onFinishInflate is called
        // again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public MenuListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // Swaps in this row's notifier only while registering, then restores the previous one, so
        // the registration lands on this row's notifier and nothing else changes.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MenuListRow build(Context context, AttributeSet attrs) {
        MenuListRow_ instance = new MenuListRow_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The row's layout must contain icon_1 and side_home_view_txt; otherwise these fields stay
        // null and bindViews would throw on a non-null item.
        image = hasViews.internalFindViewById(R.id.icon_1);
        title = hasViews.internalFindViewById(R.id.side_home_view_txt);
    }

}
