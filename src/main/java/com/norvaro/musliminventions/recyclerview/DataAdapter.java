/*
 * Shows a list of any item type in a RecyclerView by inflating layoutId for every row and passing
 * each item with its position to the row's root view. That root view must implement ViewBinder, or
 * binding fails with a ClassCastException.
 */
package com.norvaro.musliminventions.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter whose rows are inflated from one layout whose root view is a ViewBinder, which binds
 * each item itself.
 */
public class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int layoutId;
    private List<?> items;

    public DataAdapter(int layoutId, List<?> items, RecyclerView recyclerView) {
        this.layoutId = layoutId;
        this.items = items;
    }

    /**
     * Only swaps the list; the rows change on screen once the caller also calls one of the
     * adapter's notify methods.
     */
    public void setItems(List<?> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewBinder<Object>) holder.itemView).bindViews(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return items == null ? 0 : items.size();
    }
}
