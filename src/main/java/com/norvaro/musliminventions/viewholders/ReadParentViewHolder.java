package com.norvaro.musliminventions.viewholders;

import android.view.View;
import android.widget.TextView;

import com.norvaro.musliminventions.R;
import com.norvaro.musliminventions.model.ReadSection;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * Title row of a read section; a tap expands or collapses its text.
 */
public class ReadParentViewHolder extends GroupViewHolder {
    private final TextView titleTxtView;

    public ReadParentViewHolder(View itemView) {
        // GroupViewHolder handles the tap that expands or collapses.
        super(itemView);
        titleTxtView = itemView.findViewById(R.id.title_txtview);
    }

    /**
     * section must not be null; its title is shown as given.
     */
    public void setSectionTitle(ReadSection section) {
        titleTxtView.setText(section.getTitle());
    }
}
