/*
 * Supplies the thoughtbot ExpandableRecyclerViewAdapter with ReadSection groups. Each group row
 * shows a section title, and when a group is expanded each child row shows a ReadSectionChild's
 * description in a web view. The library flattens groups and children into one list and chooses
 * when to call the group or child create and bind methods; this class only inflates layouts and
 * copies data into holders.
 */
package com.norvaro.musliminventions.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.model.ReadSection;
import com.norvaro.musliminventions.model.ReadSectionChild;
import com.norvaro.musliminventions.viewholders.ReadChildViewHolder;
import com.norvaro.musliminventions.viewholders.ReadParentViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import java.util.List;

public class ReadSectionAdapter extends ExpandableRecyclerViewAdapter<ReadParentViewHolder, ChildViewHolder> {

    /**
     * Every group must be a ReadSection, because both bind methods cast to it.
     */
    public ReadSectionAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public ReadParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_read_parent, parent, false);
        return new ReadParentViewHolder(view);
    }

    @Override
    public ReadChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_read_child, parent, false);
        return new ReadChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int flatPosition,
                                      ExpandableGroup group, int childIndex) {

        // childIndex counts within the group, not the flat list, so it indexes the group's own
        // items directly and flatPosition goes unused.
        final ReadSectionChild child = ((ReadSection) group).getItems().get(childIndex);
        ((ReadChildViewHolder) holder).setReadWebViewContent(child.getDesc());
    }

    @Override
    public void onGroupExpanded(int positionStart, int itemCount) {
        // Only delegates, so expansion behaves exactly as the library defines it.
        super.onGroupExpanded(positionStart, itemCount);
    }

    @Override
    public void onBindGroupViewHolder(ReadParentViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {
        // The group is cast to ReadSection before being handed to the holder.
        holder.setSectionTitle((ReadSection)group);
    }
}
