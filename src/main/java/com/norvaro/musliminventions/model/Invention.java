/*
 * Holds one invention record and turns its stored date strings into display years.
 * getInventionDate and getField_datess both run the raw value through DateTimeUtils into a "yyyy"
 * string and drop one leading zero, either ASCII or Arabic-Indic. compareTo parses those years
 * again to order items newest first. Two transient fields carry screen state, a drawable and the
 * year-visibility flag, next to the loaded data.
 */
package com.norvaro.musliminventions.model;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.norvaro.musliminventions.utils.DateTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Invention implements Comparable<Invention>  {
    private String InventionDate;
    private String title;
    private String field_images;
    private String nid;
    private String body;
    private String taxonomy_term_data_node_tid;
    private String field_datess;
    /**
     * Defaults to true, which the timeline adapter reads as "show the year". It is transient, so
     * serialization that honours the modifier skips it and drawable.
     */
    private transient boolean hideTimeLineView=true;

    public String getInventionDate() {
       String dateSTR= DateTimeUtils.parseDateTime(InventionDate,"yyyy-MM-dd HH:mm:ss","yyyy");
        // Only one leading zero is removed: "0850" becomes "850", but "0050" becomes "050".
        if(dateSTR.startsWith("0")||dateSTR.startsWith("٠")){
            dateSTR=dateSTR.substring(1, dateSTR.length());
        }
        return dateSTR;
    }

    public void setInventionDate(String inventionDate) {
        InventionDate = inventionDate;
    }

    private transient Drawable drawable;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTaxonomy_term_data_node_tid() {
        return taxonomy_term_data_node_tid;
    }

    public void setTaxonomy_term_data_node_tid(String taxonomy_term_data_node_tid) {
        this.taxonomy_term_data_node_tid = taxonomy_term_data_node_tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getField_images() {
        return field_images;
    }

    public void setField_images(String field_images) {
        this.field_images = field_images;
    }

    public String getField_datess() {
        // field_datess must be non-null; only the text before the first "to" is parsed, so a range
        // keeps just its start year.
        String dateSTR= DateTimeUtils.parseDateTime(field_datess.split("to")[0],"yyyy-MM-dd HH:mm:ss","yyyy");
        if(dateSTR.startsWith("0")||dateSTR.startsWith("٠")){
            dateSTR=dateSTR.substring(1, dateSTR.length());
        }

        return dateSTR;
    }

    public void setField_datess(String field_datess) {
        this.field_datess = field_datess;
    }
    @Override
    public int compareTo(@NonNull Invention o) {

           SimpleDateFormat format = new SimpleDateFormat("yyyy");
            int output = 0;
            try {
                // Example: if this item's year is "850" and o's is "1200", comparing the 1200 date
                // to the 850 date gives a positive result, so this item sorts after o. A
                // ParseException prints its stack trace and leaves 0, so the pair counts as equal.
                output = format.parse(o.getInventionDate()).compareTo(format.parse(this.getInventionDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The other item's year comes first in the comparison, so later years sort first.
            return output;
    }

    public boolean isHideTimeLineView() {
        return hideTimeLineView;
    }

    public void setHideTimeLineView(boolean hideTimeLineView) {
        this.hideTimeLineView = hideTimeLineView;
    }
}
