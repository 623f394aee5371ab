/*
 * Feeds a list of Invention objects into a RecyclerView drawn as a timeline, with one row per
 * item. onCreateViewHolder picks one of four row layouts from the orientation and line-padding
 * flags, and captures the host context. onBindViewHolder fills each row with its image, year,
 * title and body, and wires a click that opens the details screen for that item. A row slides in
 * from the left the first time a position farther down than any earlier one is bound or attached;
 * binding and attaching share lastPosition to track this. The host context must be a MainActivity,
 * since creation casts to it.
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
import android.widget.ViewFlipper;

import com.github.vipulasri.timelineview.TimelineView;
import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.activities.InventionDetailsActivity_;
import com.norvaro.musliminventions.activities.MainActivity;
import com.norvaro.musliminventions.model.Invention;
import com.norvaro.musliminventions.model.InventionDetails;
import com.norvaro.musliminventions.utils.Constants;
import com.norvaro.musliminventions.utils.VectorDrawableUtils;
import com.norvaro.musliminventions.viewholders.TimeLineViewHolder;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineViewHolder> {

    ViewFlipper vf;
    ViewFlipper detailsViewFlipper;
    private Constants.Orientation mOrientation;
    private boolean mWithLinePadding;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<Invention> inventionsList;
    private InventionDetails inventionDetails;
    ProgressBar progressBar;


    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates when first
     * shown.
     */
    private int lastPosition = -1;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Leaves orientation null and line padding false, so rows use the plain vertical item_timeline
     * layout.
     */
    public TimeLineAdapter( List<Invention> feedList) {
        inventionsList = feedList;
    }

    public TimeLineAdapter(List<Invention> feedList, Constants.Orientation orientation, boolean withLinePadding) {
        inventionsList = feedList;
        mOrientation = orientation;
        mWithLinePadding = withLinePadding;
    }

    @Override
    public int getItemViewType(int position) {
        // Lets the timeline library choose a row's line shape from where it sits among
        // getItemCount rows, so the first and last rows can differ from the middle ones.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding and clicks make every context-based call through mContext, which is refreshed
        // here from the parent before a row can be bound.
        mContext=parent.getContext();
        progressBar = ((Activity) mContext).findViewById(R.id.progress_bar);
        View view;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Example: HORIZONTAL with padding uses item_timeline_horizontal_line_padding, while any
        // other orientation, including null, falls to the vertical pair.
        if (mOrientation == Constants.Orientation.HORIZONTAL) {
            view = mLayoutInflater.inflate(mWithLinePadding ? R.layout.item_timeline_horizontal_line_padding : R.layout.item_timeline_horizontal, parent, false);
        } else
            view = mLayoutInflater.inflate(mWithLinePadding ? R.layout.item_timeline_line_padding : R.layout.item_timeline, parent, false);
        vf = ((MainActivity) mContext).findViewById(R.id.vf);
        detailsViewFlipper = ((MainActivity) mContext).findViewById(R.id.details_vf);
        return new TimeLineViewHolder(view, viewType);
    }
    @Override
    public void onViewAttachedToWindow(TimeLineViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder instanceof TimeLineViewHolder) {
            // Shares lastPosition with onBindViewHolder, so a row that is re-attached after
            // scrolling back up does not slide in again.
            setAnimation(holder.itemView, holder.position);
        }
    }
    @Override
    public void onViewDetachedFromWindow(TimeLineViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, final int position) {
        final Invention invention =inventionsList.get(position);

         // A recycled row drops the previous item's picture and pending load; when the image
         // field is null or empty no load is started.
         Picasso.with(mContext).cancelRequest(holder.inventionImgView);
         holder.inventionImgView.setImageResource(R.drawable.invention_img);
         if (invention.getField_images() != null && !invention.getField_images().isEmpty()) {
            Picasso.with(mContext).load(invention.getField_images())
                    .placeholder(mContext.getResources().getDrawable(R.drawable.invention_img))
                    .error(mContext.getResources().getDrawable(R.drawable.invention_img))

                    .into(holder.inventionImgView);
        }
        // The marker is rebuilt as an orange-tinted vector drawable on every bind.
        holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(mContext, R.drawable.ic_marker, R.color.colorOrangeDark));
        holder.yearTextView.setText(invention.getInventionDate());
        // The year is shown only while this flag is true, which is its default on Invention.
        if(invention.isHideTimeLineView()) {
            holder.yearTextView.setVisibility(View.VISIBLE);
        }else
            holder.yearTextView.setVisibility(View.GONE);
        holder.titleTxtView.setText(invention.getTitle());
        // getBody must not be null here; the body is trimmed and each literal "&nbsp;" becomes a
        // plain space.
        holder.descriptionTxtView.setText(invention.getBody().trim().replaceAll("&nbsp;"," "));
        holder.setPosition(position);
        setAnimation(holder.itemView, position);
        // position is captured at bind time, and the click sends that item's nid and title, with
        // tag 0, to the details activity.
        holder.invention_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InventionDetailsActivity_.intent(mContext)
                        .inventionId(inventionsList.get(position).getNid())
                        .inventionTitle(inventionsList.get(position).getTitle())
                        .tag(0)
                        .start();
 }
        });

    }

    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return (inventionsList != null ? inventionsList.size() : 0);
    }

}
