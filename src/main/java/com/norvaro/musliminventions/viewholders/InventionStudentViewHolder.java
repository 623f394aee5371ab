/*
 * Looks up once a student invention row's title and description text views and the card that takes
 * taps, and keeps the position last given to setPosition.
 */
package com.norvaro.musliminventions.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvaro.musliminventions.R;

/**
 * Student invention row; the whole card takes the tap.
 */
public class InventionStudentViewHolder extends RecyclerView.ViewHolder {
    public TextView titleTxtView, scientistTitleTxtView;
    public View layoutview;
    public int position;

    public InventionStudentViewHolder(View itemView, int viewType) {
        super(itemView);
        titleTxtView = itemView.findViewById(R.id.title_txtview);
        scientistTitleTxtView = itemView.findViewById(R.id.desc_txtview);
        // The card is found under invention_view, the id the timeline row also uses for its
        // tappable card.
        layoutview = itemView.findViewById(R.id.invention_view);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
