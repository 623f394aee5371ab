/*
 * Looks up once the views of an invention row: the title, the scientist text, the image, the five
 * section buttons and the play and detect frames. Binding code then reads the public fields
 * instead of searching the tree again, and position holds whatever setPosition last stored.
 */
package com.norvaro.musliminventions.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.musliminventions.R;

/**
 * Invention row of the science and scientist screens, with its five section buttons.
 */
public class InventionScienceViewHolder extends RecyclerView.ViewHolder {
    public TextView titleTxtView, scientistTitleTxtView;
    public ImageView inventionImgView;
    public View readBtn, watchBtn, playBtn, detectBtn, tryBtn, playFrame, detectFrame;
    public int position;

    public InventionScienceViewHolder(View itemView, int viewType) {
        super(itemView);
        titleTxtView = itemView.findViewById(R.id.title_txtview);
        // The scientist line is found under desc_txtview, the same id the other invention rows use
        // for their description.
        scientistTitleTxtView = itemView.findViewById(R.id.desc_txtview);
        inventionImgView = itemView.findViewById(R.id.invention_imgview);
        readBtn = itemView.findViewById(R.id.read_btn);
        watchBtn = itemView.findViewById(R.id.watch_btn);
        playBtn = itemView.findViewById(R.id.play_btn);
        detectBtn = itemView.findViewById(R.id.detect_btn);
        tryBtn = itemView.findViewById(R.id.try_btn);
        playFrame = itemView.findViewById(R.id.play_frame);
        detectFrame = itemView.findViewById(R.id.detect_frame);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
