package com.norvaro.musliminventions.viewholders;

import android.view.View;

/**
 * Scientist card of the scientists carousel, laid out as a science card.
 */
public class ScientistViewHolder extends ScienceViewHolder {

    /**
     * Adds nothing; its layout must carry title_txtview and invention_imgview.
     */
    public ScientistViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }
}
