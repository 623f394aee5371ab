/*
 * Binds InventionScientist items to the same list_item_invention_science layout and
 * InventionScienceViewHolder that the science list uses. Each row shows the title, a
 * Picasso-loaded image and the scientist's name. Its five buttons all open
 * InventionDetailsActivity_ with the item's nid and its name as the title, each sending its own
 * tag from 0 to 4. No row animation is run here. The context is captured in onCreateViewHolder and
 * is cast to Activity both there and during binding.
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
import com.norvaro.musliminventions.activities.InventionDetailsActivity_;
import com.norvaro.musliminventions.model.InventionScientist;
import com.norvaro.musliminventions.utils.Common;
import com.norvaro.musliminventions.viewholders.InventionScienceViewHolder;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class InventionScientistAdapter extends RecyclerView.Adapter<InventionScienceViewHolder> {

    /**
     * Held by reference. A null list yields zero rows from getItemCount, while getItem and binding
     * index it without a check.
     */
    private List<InventionScientist> inventionsList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    ProgressBar progressBar;
    private int lastPosition = -1;

    public Context getmContext() {
        return mContext;
    }

    /**
     * Replaced by the parent's context each time onCreateViewHolder runs.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public InventionScientistAdapter(List<InventionScientist> feedList) {
        this.inventionsList = feedList;
    }

    @Override
    public InventionScienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This context must be an Activity, because the next line and the tablet check cast it and
        // would throw ClassCastException otherwise.
        mContext = parent.getContext();
        progressBar = ((Activity) mContext).findViewById(R.id.progress_bar);
        mLayoutInflater = LayoutInflater.from(mContext);
        // Reuses the science row layout, so the holder's button and frame fields exist for
        // scientist rows too.
        View view = mLayoutInflater.inflate(R.layout.list_item_invention_science, parent, false);


        return new InventionScienceViewHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(InventionScienceViewHolder holder, final int position) {
        InventionScientist invention = inventionsList.get(position);
        holder.titleTxtView.setText(invention.getTitle());

        // A recycled row drops the previous item's picture and pending load.
        Picasso.with(mContext).cancelRequest(holder.inventionImgView);
        // Stays as the visible image when the URL is null or empty. Otherwise it also serves as
        // the placeholder and error image for the Picasso load.
        holder.inventionImgView.setImageResource(R.drawable.invention_img);
        /* check if field images not empty */
        if (invention.getField_images() != null && !invention.getField_images().isEmpty()) {
            Picasso.with(mContext)
                    .load(invention.getField_images())
                    .placeholder(mContext.getResources().getDrawable(R.drawable.invention_img))
                    .error(mContext.getResources().getDrawable(R.drawable.invention_img))
                    .into(holder.inventionImgView);
        }

        // A null name leaves this text view unchanged, which for a recycled row means it still
        // shows the previously bound item's text.
        if (invention.getName() != null)
            holder.scientistTitleTxtView.setText(invention.getName());


        holder.setPosition(position);

        // Button tags: read 0, watch 1, play 2, detect 3, try 4. The listeners read the tag from
        // the clicked view rather than from these lines.
        holder.readBtn.setTag(0);
        holder.watchBtn.setTag(1);
        holder.playBtn.setTag(2);
        holder.detectBtn.setTag(3);
        holder.tryBtn.setTag(4);


        /** hide frame for mobile */
        if (Common.isTablet((Activity) mContext)) {
            holder.playFrame.setVisibility(View.VISIBLE);
            holder.detectFrame.setVisibility(View.VISIBLE);
        } else {
            holder.playFrame.setVisibility(View.GONE);
            holder.detectFrame.setVisibility(View.GONE);

        }

        // The listeners differ only by button. Each re-reads the item through getItem at the
        // position captured when bound, and passes the name rather than the title as
        // inventionTitle.
        holder.readBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InventionScientist inventionScientist = getItem(position);
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionScientist.getNid())
                        .inventionTitle(inventionScientist.getName())
                        .tag((int) v.getTag())
                        .start();
            }
        });
        holder.tryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventionScientist inventionScientist = getItem(position);
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionScientist.getNid())
                        .inventionTitle(inventionScientist.getName())
                        .tag((int) v.getTag())
                        .start();
            }
        });
        holder.detectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventionScientist inventionScientist = getItem(position);
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionScientist.getNid())
                        .inventionTitle(inventionScientist.getName())
                        .tag((int) v.getTag())
                        .start();
            }
        });
        holder.watchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventionScientist inventionScientist = getItem(position);
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionScientist.getNid())
                        .inventionTitle(inventionScientist.getName())
                        .tag((int) v.getTag())
                        .start();
            }
        });
        holder.playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventionScientist inventionScientist = getItem(position);
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionScientist.getNid())
                        .inventionTitle(inventionScientist.getName())
                        .tag((int) v.getTag())
                        .start();
            }
        });


    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public InventionScientist getItem(int position) {
        return inventionsList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (null != inventionsList ? inventionsList.size() : 0);
    }

}
