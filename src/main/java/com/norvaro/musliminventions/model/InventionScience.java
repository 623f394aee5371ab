/*
 * Plain data holder for one science entry: node and term ids, a title, a field_sinces string,
 * arrays for related inventions and timelines, and image and frame-link strings. Getters return
 * the stored references and setters store them unchanged, with no validation or copying, so a
 * returned array is the same instance the object holds. Fields are split above and below the
 * accessors, which Java allows.
 */
package com.norvaro.musliminventions.model;

public class InventionScience {

    private String nid;

    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    private String field_sinces;
    /**
     * Starts null, so callers reading it or field_tlines must handle a missing array.
     */
    private String[] field_invention;

    public String getField_sinces() {
        return field_sinces;
    }

    public void setField_sinces(String field_sinces) {
        this.field_sinces = field_sinces;
    }

    public String[] getField_invention() {
        return field_invention;
    }

    public void setField_invention(String[] field_invention) {
        this.field_invention = field_invention;
    }

    public String[] getField_tlines() {
        return field_tlines;
    }

    public void setField_tlines(String[] field_tlines) {
        this.field_tlines = field_tlines;
    }

    public String getField_images() {
        return field_images;
    }

    public void setField_images(String field_images) {
        this.field_images = field_images;
    }

    public String getField_link_frame() {
        return field_link_frame;
    }

    public void setField_link_frame(String field_link_frame) {
        this.field_link_frame = field_link_frame;
    }

    public String getField_link_frame_assesst() {
        return field_link_frame_assesst;
    }

    public void setField_link_frame_assesst(String field_link_frame_assesst) {
        this.field_link_frame_assesst = field_link_frame_assesst;
    }

    private String[] field_tlines;
    private String field_images;
    private String field_link_frame;
    private String field_link_frame_assesst;
}
