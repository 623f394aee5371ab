/*
 * Binds Science items to list_item_science rows. Each row shows the item's name and a bundled
 * drawable chosen by the item's tid. The context is captured in onCreateViewHolder and then used
 * to look up drawables during binding.
 */
package com.norvaro.musliminventions.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.model.Science;
import com.norvaro.musliminventions.viewholders.ScienceViewHolder;

import java.util.List;

public class SciencesAdapter extends RecyclerView.Adapter<ScienceViewHolder> {

    /**
     * Held by reference; a null list gives zero rows, but getItem indexes it without a check.
     */
    private List<Science> sciencesList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int lastPosition = -1;



    public SciencesAdapter(List<Science> feedList) {
        this.sciencesList = feedList;
    }

    @Override
    public ScienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.list_item_science, parent, false);


        return new ScienceViewHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(ScienceViewHolder holder, int position) {
        Science science = sciencesList.get(position);
        holder.titleTxtView.setText(science.getName());
        // Looks up a drawable by name at run time, for example tid 7 looks up science_7.
        // getIdentifier returns 0 when no drawable has that name.
        holder.inventionImgView.setImageResource(mContext.getResources().getIdentifier("science_" + science.getTid(), "drawable", mContext.getPackageName()));
        holder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (null != sciencesList ? sciencesList.size() : 0);
    }

    public Science getItem(int position){
        // Throws IndexOutOfBoundsException for a position outside the list.
        return sciencesList.get(position);
    }

}
