/*
 * A titled, expandable group of ReadSectionChild items for an expandable RecyclerView, with one
 * free-text description that starts null.
 */
package com.norvaro.musliminventions.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ReadSection extends ExpandableGroup<ReadSectionChild> {
    public ReadSection(String title, List<ReadSectionChild> items) {
        super(title, items);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String desc;
}
