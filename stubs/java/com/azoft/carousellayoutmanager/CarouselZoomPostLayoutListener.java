/*
 * Stand-in for the class of the same name in the carousel layout manager library
 * (com.azoft.carousellayoutmanager), which no registry here serves. Only what the app calls is here.
 */
package com.azoft.carousellayoutmanager;

import android.view.View;

/**
 * Shrinks each item by its distance from the centre, so that the centre item stands out.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = Math.max(0.4f, 1 - 0.25f * Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
