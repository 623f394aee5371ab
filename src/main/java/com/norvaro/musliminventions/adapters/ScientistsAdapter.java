/*
 * Binds Scientist items to list_item_scientist rows, showing each name and a picture loaded with
 * Picasso from the item's image URL. A bundled drawable appears whenever the URL is null or empty,
 * and it is also the placeholder and error image. The context is taken from the parent in
 * onCreateViewHolder and cast to Activity there.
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
import com.norvaro.musliminventions.model.Scientist;
import com.norvaro.musliminventions.viewholders.ScientistViewHolder;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class ScientistsAdapter extends RecyclerView.Adapter<ScientistViewHolder> {

    /**
     * Held by reference; null gives zero rows from getItemCount, while binding and getItem index
     * it directly.
     */
    private List<Scientist> scientistsList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    ProgressBar progressBar;
    private int lastPosition = -1;

    public ScientistsAdapter(List<Scientist> feedList) {
        this.scientistsList = feedList;
    }

    @Override
    public ScientistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // The cast requires the list to live in an Activity, otherwise a ClassCastException is
        // thrown.
        progressBar = ((Activity) mContext).findViewById(R.id.progress_bar);
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.list_item_scientist, parent, false);


        return new ScientistViewHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(ScientistViewHolder holder, int position) {
        Scientist scientist = scientistsList.get(position);
        holder.titleTxtView.setText(scientist.getName());






        // A recycled row drops the previous item's picture and pending load.
        Picasso.with(mContext).cancelRequest(holder.inventionImgView);
        // Reset before the URL check, so an item with no URL shows the default drawable rather
        // than the previous scientist's picture.
        holder.inventionImgView.setImageResource(R.drawable.invention_img);
        /* check if field images not empty */
        if (scientist.getField_img() != null && !scientist.getField_img().isEmpty()) {

                // The placeholder shows while the download runs and the error image after a failed
                // load; both use the same default drawable.
                Picasso.with(mContext)
                        .load(scientist.getField_img())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.invention_img))
                        .error(mContext.getResources().getDrawable(R.drawable.invention_img))
                        .into(holder.inventionImgView);

        }


        holder.setPosition(position);

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (null != scientistsList ? scientistsList.size() : 0);
    }

    public Scientist getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return scientistsList.get(position);
    }

}
