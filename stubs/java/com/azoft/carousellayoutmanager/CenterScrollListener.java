/*
 * Stand-in for the class of the same name in the carousel layout manager library
 * (com.azoft.carousellayoutmanager), which no registry here serves. Only what the app calls is here.
 */
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

/**
 * When a scroll stops between two items, brings the nearest one to the centre.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof CarouselLayoutManager) {
            CarouselLayoutManager carousel = (CarouselLayoutManager) layoutManager;
            if (carousel.getOffsetToCenter(carousel.getCenterItemPosition()) != 0) {
                recyclerView.smoothScrollToPosition(carousel.getCenterItemPosition());
            }
        }
    }
}
