/*
 * Looks up the views of one timeline row and sets up its marker line when the holder is created.
 * The viewType passed in goes straight to TimelineView.initLine, so the adapter's view type must
 * be the marker's line type.
 */
package com.norvaro.musliminventions.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.vipulasri.timelineview.TimelineView;
import com.norvaro.musliminventions.R;

/**
 * Timeline row: the marker line drawn for the row's place in the list, then the invention card.
 */
public class TimeLineViewHolder extends RecyclerView.ViewHolder {
    public TimelineView mTimelineView;
    public TextView yearTextView, titleTxtView, descriptionTxtView;
    public ImageView inventionImgView;
    public View invention_view;
    public int position;

    public TimeLineViewHolder(View itemView, int viewType) {
        super(itemView);
        mTimelineView = itemView.findViewById(R.id.time_marker);
        // Setting the line once per holder works because RecyclerView only reuses a holder for
        // rows of the same view type.
        mTimelineView.initLine(viewType);
        yearTextView = itemView.findViewById(R.id.year_txtview);
        titleTxtView = itemView.findViewById(R.id.title_txtview);
        descriptionTxtView = itemView.findViewById(R.id.desc_txtview);
        inventionImgView = itemView.findViewById(R.id.invention_imgview);
        invention_view = itemView.findViewById(R.id.invention_view);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Ends any animation still running on the whole row view.
     */
    public void clearAnimation() {
        itemView.clearAnimation();
    }
}
