/*
 * Binds a list of InventionScience items to rows inflated from list_item_invention_science. Each
 * row shows the item's title, a picture loaded by Picasso and the first entry of its invention
 * array. Its five buttons all open InventionDetailsActivity_ with the item's nid and title, and
 * differ only by a tag from 0 to 4 that is sent along. A row slides in from the left the first
 * time a position higher than any seen before is bound or attached, tracked in lastPosition. The
 * context for images, the tablet check and navigation is taken from the parent in
 * onCreateViewHolder, so binding relies on that call having run first.
 */
package com.norvaro.musliminventions.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.activities.InventionDetailsActivity_;
import com.norvaro.musliminventions.model.InventionScience;
import com.norvaro.musliminventions.utils.Common;
import com.norvaro.musliminventions.viewholders.InventionScienceViewHolder;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class InventionScienceAdapter extends RecyclerView.Adapter<InventionScienceViewHolder> {

    /**
     * Held by reference, not copied. A null list gives zero rows through getItemCount, but getItem
     * and onBindViewHolder index it with no check.
     */
    private List<InventionScience> sciencesList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    ProgressBar progressBar;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on first display.
     */
    private int lastPosition = -1;

    public Context getmContext() {
        return mContext;
    }

    /**
     * Replaced by the parent's context each time onCreateViewHolder runs, so a value set here
     * lasts only until the next row is created.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public InventionScienceAdapter(List<InventionScience> feedList) {
        this.sciencesList = feedList;
    }

    @Override
    public InventionScienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This context is cast to Activity on the next line and in the tablet check, so the
        // RecyclerView must live in an Activity or a ClassCastException follows.
        mContext = parent.getContext();
        progressBar = ((Activity) mContext).findViewById(R.id.progress_bar);
        mLayoutInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = mLayoutInflater.inflate(R.layout.list_item_invention_science, parent, false);
        return new InventionScienceViewHolder(view, viewType);
    }

    @Override
    public void onViewAttachedToWindow(InventionScienceViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof InventionScienceViewHolder) {
            // Reads the position recorded on the holder and runs the same lastPosition check as
            // binding. A row that comes back into view at or below the highest animated position
            // is therefore not animated again.
            setAnimation(holder.itemView, holder.position);
        }
    }

    @Override
    public void onBindViewHolder(InventionScienceViewHolder holder, final int position) {
        InventionScience science = sciencesList.get(position);
        holder.titleTxtView.setText(science.getTitle());


        // A recycled row drops the previous item's picture and pending load.
        Picasso.with(mContext).cancelRequest(holder.inventionImgView);
        // When the item has no image URL, this default drawable stays visible. When there is a
        // URL, the same drawable is also the placeholder and error image.
        holder.inventionImgView.setImageResource(R.drawable.invention_img);
          /* check if field images not empty */
        if (science.getField_images() != null) {
            // An empty string is skipped as well as null.
            if (!science.getField_images().isEmpty()) {
                Picasso.with(mContext)
                        .load(science.getField_images())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.invention_img))
                        .error(mContext.getResources().getDrawable(R.drawable.invention_img))
                        .into(holder.inventionImgView);
            }
        }

        // Only the first entry of the invention array is shown; a null or empty array clears it.
        if (science.getField_invention() != null
                && science.getField_invention().length > 0)
            holder.scientistTitleTxtView.setText(science.getField_invention()[0]);
        else
            holder.scientistTitleTxtView.setText("");


        holder.setPosition(position);
        // Binding and attaching both call setAnimation, but lastPosition is raised on the first
        // call, so the second call for the same position does nothing. For example, binding
        // position 3 with lastPosition 2 animates the row and sets lastPosition to 3; the attach
        // call for 3 then fails the test 3 > 3.
        setAnimation(holder.itemView, position);
        // These tags identify the button: read 0, watch 1, play 2, detect 3, try 4. Each listener
        // reads the tag from the clicked view, so the button alone decides the value passed to the
        // details screen.
        holder.readBtn.setTag(0);
        holder.watchBtn.setTag(1);
        holder.playBtn.setTag(2);
        holder.detectBtn.setTag(3);
        holder.tryBtn.setTag(4);
        /** hide frames for mobile */
        if (Common.isTablet((Activity) mContext)) {
            holder.playFrame.setVisibility(View.VISIBLE);
            holder.detectFrame.setVisibility(View.VISIBLE);

        } else {
            holder.playFrame.setVisibility(View.GONE);
            holder.detectFrame.setVisibility(View.GONE);
        }

        // The five listeners differ only by the button they sit on. Each one fetches the item
        // again through getItem, using the position captured at bind time, and starts the details
        // activity with the nid, the title and the clicked button's tag.
        holder.readBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InventionScience inventionScience = getItem(position);
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionScience.getNid())
                        .inventionTitle(inventionScience.getTitle())
                        .tag((int) v.getTag())
                        .start();
            }
        });
        holder.watchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventionScience inventionScience = getItem(position);
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionScience.getNid())
                        .inventionTitle(inventionScience.getTitle())
                        .tag((int) v.getTag())
                        .start();
            }
        });
        holder.playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventionScience inventionScience = getItem(position);
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionScience.getNid())
                        .inventionTitle(inventionScience.getTitle())
                        .tag((int) v.getTag())
                        .start();
            }
        });
        holder.tryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventionScience inventionScience = getItem(position);
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionScience.getNid())
                        .inventionTitle(inventionScience.getTitle())
                        .tag((int) v.getTag())
                        .start();
            }
        });
        holder.detectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventionScience inventionScience = getItem(position);
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionScience.getNid())
                        .inventionTitle(inventionScience.getTitle())
                        .tag((int) v.getTag())
                        .start();
            }
        });


    }

    /**
     * Indexes the list directly, so a position outside the list throws IndexOutOfBoundsException.
     */
    public InventionScience getItem(int position) {
        return sciencesList.get(position);
    }


    /**
     * Here is the key method to apply the animation
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Loads the platform slide_in_left animation from mContext, which onCreateViewHolder
            // must already have set.
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            // Raising the mark means only higher positions animate after this. Rows at lower
            // positions, reached by scrolling back up, appear without animation.
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return (null != sciencesList ? sciencesList.size() : 0);
    }

}
