/*
 * Stand-in for the class of the same name in the carousel layout manager library
 * (com.azoft.carousellayoutmanager), which no registry here serves. Only what the app calls is here.
 */
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items out one behind the other along the orientation, the centre item in the middle of
 * the list and at most maxVisibleItems on either side of it; scrolling moves the items through the
 * centre.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Changes a child after it is laid out; diff is its distance from the centre, in items. */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    private final int orientation;
    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    private int itemSize;
    private int scrollOffset;
    private int centerItem = -1;

    /**
     * circleLayout is ignored in this stub, unlike the library, which loops the items round when
     * it is true.
     */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    /** The adapter position of the item nearest the centre. */
    public int getCenterItemPosition() {
        return itemSize == 0 ? 0 : Math.round(scrollOffset / (float) itemSize);
    }

    /** How far, in pixels, the item at this position is from the centre. */
    int getOffsetToCenter(int position) {
        return position * itemSize - scrollOffset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        fill(recycler, state.getItemCount());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = position * itemSize;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int distance = getOffsetToCenter(position);
        recyclerView.smoothScrollBy(orientation == HORIZONTAL ? distance : 0, orientation == VERTICAL ? distance : 0);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int old = scrollOffset;
        scrollOffset = Math.max(0, Math.min(scrollOffset + delta, (state.getItemCount() - 1) * itemSize));
        fill(recycler, state.getItemCount());
        return scrollOffset - old;
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        if (itemSize == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemSize = orientation == VERTICAL ? getDecoratedMeasuredHeight(first) : getDecoratedMeasuredWidth(first);
            detachAndScrapView(first, recycler);
        }
        scrollOffset = Math.min(scrollOffset, (count - 1) * itemSize);
        float center = itemSize == 0 ? 0 : scrollOffset / (float) itemSize;
        int centerPosition = Math.round(center);
        // The farthest items are added first, so that the centre item is drawn over them.
        for (int distance = maxVisibleItems; distance >= 0; distance--) {
            if (centerPosition - distance >= 0) {
                layoutChild(recycler.getViewForPosition(centerPosition - distance), centerPosition - distance - center);
            }
            if (distance > 0 && centerPosition + distance < count) {
                layoutChild(recycler.getViewForPosition(centerPosition + distance), centerPosition + distance - center);
            }
        }
        for (RecyclerView.ViewHolder scrap : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(scrap.itemView);
        }
        if (centerPosition != centerItem) {
            centerItem = centerPosition;
            for (OnCenterItemSelectionListener listener : selectionListeners) {
                listener.onCenterItemChanged(centerPosition);
            }
        }
    }

    private void layoutChild(View child, float diff) {
        addView(child);
        measureChildWithMargins(child, 0, 0);
        int width = getDecoratedMeasuredWidth(child), height = getDecoratedMeasuredHeight(child);
        int shift = Math.round(diff * itemSize);
        int left = (getWidth() - width) / 2 + (orientation == HORIZONTAL ? shift : 0);
        int top = (getHeight() - height) / 2 + (orientation == VERTICAL ? shift : 0);
        layoutDecorated(child, left, top, left + width, top + height);
        if (postLayoutListener != null) {
            postLayoutListener.transformChild(child, diff, orientation);
        }
    }
}
