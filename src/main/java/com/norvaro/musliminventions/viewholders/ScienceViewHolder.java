/*
 * Looks up once a carousel card's title and image views and keeps the position last given to
 * setPosition; ScientistViewHolder reuses it unchanged.
 */
package com.norvaro.musliminventions.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.musliminventions.R;

/**
 * Carousel card: a name and an image.
 */
public class ScienceViewHolder extends RecyclerView.ViewHolder {
    public TextView titleTxtView;
    public ImageView inventionImgView;
    public int position;

    public ScienceViewHolder(View itemView, int viewType) {
        super(itemView);
        // The card layout must contain both ids, otherwise the matching field is null.
        titleTxtView = itemView.findViewById(R.id.title_txtview);
        inventionImgView = itemView.findViewById(R.id.invention_imgview);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
