/*
 * Binds InventionStudent items to list_item_invention_student rows, showing the item's title in
 * both text views. Tapping a row's layout opens StudentInventionDetailsActivity_ with the item's
 * description and title, started from the context captured in onCreateViewHolder.
 */
package com.norvaro.musliminventions.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.activities.StudentInventionDetailsActivity_;
import com.norvaro.musliminventions.model.InventionStudent;
import com.norvaro.musliminventions.viewholders.InventionStudentViewHolder;

import java.util.List;

public class InventionStudentAdapter extends RecyclerView.Adapter<InventionStudentViewHolder> {

    private List<InventionStudent> inventionsList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    ProgressBar progressBar;
    private int lastPosition = -1;
    /**
     * Holds the item most recently bound. The click handler does not read it; it looks the item up
     * again by position.
     */
    InventionStudent invention;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public InventionStudentAdapter(List<InventionStudent> feedList) {
        this.inventionsList = feedList;
    }

    @Override
    public InventionStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cast to Activity on the next line, so the list must be hosted in an Activity.
        mContext = parent.getContext();
        progressBar = ((Activity) mContext).findViewById(R.id.progress_bar);
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.list_item_invention_student, parent, false);
        return new InventionStudentViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(InventionStudentViewHolder holder, final int position) {
        invention = inventionsList.get(position);
        holder.titleTxtView.setText(invention.getTitle());

        // The same title also goes into the second text view. A null title leaves that view
        // unchanged, so a recycled row keeps the earlier item's text there.
        if (invention.getTitle() != null)
            holder.scientistTitleTxtView.setText(invention.getTitle());


        holder.setPosition(position);
        // The whole row layout is the click target, and position is the value captured at this
        // bind.
        holder.layoutview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventionStudent inventionStudent = getItem(position);
                StudentInventionDetailsActivity_.intent(mContext)
                        .description(inventionStudent.getDescription() + "")
                        .title(inventionStudent.getTitle() + "")
                        .start();
            }
        });


    }

    public InventionStudent getItem(int position) {
        return inventionsList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (null != inventionsList ? inventionsList.size() : 0);
    }

}
