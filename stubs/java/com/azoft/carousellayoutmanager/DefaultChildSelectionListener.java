/*
 * Stand-in for the class of the same name in the carousel layout manager library
 * (com.azoft.carousellayoutmanager), which no registry here serves. Only what the app calls is here.
 */
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Taps on the carousel's items: a tap on the centre item goes to the listener, a tap on another
 * item scrolls it to the centre.
 */
public class DefaultChildSelectionListener {

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View v);
    }

    public static void initCenterItemListener(final OnCenterItemClickListener listener,
                                              final RecyclerView recyclerView,
                                              final CarouselLayoutManager layoutManager) {
        final View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = recyclerView.getChildLayoutPosition(v);
                if (position == layoutManager.getCenterItemPosition()) {
                    listener.onCenterItemClicked(recyclerView, layoutManager, v);
                } else {
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        };
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(onClick);
        }
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
    }
}
