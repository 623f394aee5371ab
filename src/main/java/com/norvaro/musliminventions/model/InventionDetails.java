/*
 * Plain data holder for one invention's detail record: title, body, image, video and frame-link
 * strings, two string arrays, and four arrays of ReadSection groups. It has no logic. Each getter
 * returns the stored reference and each setter stores its argument as given. A returned array is
 * therefore the same instance the object holds, and changes made to it show through.
 */
package com.norvaro.musliminventions.model;

public class InventionDetails {
    private String nid;
    private String field_video;
    private String field_video_urll;

    private String title;

    private String body;

    private String field_link_frame;
    private String field_images;
    /**
     * Like every array field here, it is null until a setter assigns it.
     */
    private String[] field_invention;
    private String field_sinces;
    private String[] field_tlines;
    private String field_link_frame_assesst;

    public String getField_video_urll() {
        return field_video_urll;
    }

    public void setField_video_urll(String field_video_urll) {
        this.field_video_urll = field_video_urll;
    }

    public String getField_video() {
        return field_video;
    }

    public void setField_video(String field_video) {
        this.field_video = field_video;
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getField_images() {
        return field_images;
    }

    public void setField_images(String field_images) {
        this.field_images = field_images;
    }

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

    /**
     * Returns null when no read sections were set, so callers must check before iterating.
     */
    public ReadSection[] getField_read() {
        return field_read;
    }

    public void setField_read(ReadSection[] field_read) {
        this.field_read = field_read;
    }

    public String getField_link_frame() {
        return field_link_frame;
    }

    public void setField_link_frame(String field_link_frame) {
        this.field_link_frame = field_link_frame;
    }

    public ReadSection[] getField_test_1() {
        return field_test_1;
    }

    public void setField_test_1(ReadSection[] field_test_1) {
        this.field_test_1 = field_test_1;
    }

    public ReadSection[] getField_sfsd() {
        return field_sfsd;
    }

    public void setField_sfsd(ReadSection[] field_sfsd) {
        this.field_sfsd = field_sfsd;
    }

    public ReadSection[] getField_assss() {
        return field_assss;
    }

    public void setField_assss(ReadSection[] field_assss) {
        this.field_assss = field_assss;
    }

    public String getField_link_frame_assesst() {
        return field_link_frame_assesst;
    }

    public void setField_link_frame_assesst(String field_link_frame_assesst) {
        this.field_link_frame_assesst = field_link_frame_assesst;
    }

    /**
     * Each ReadSection is an expandable group with a title, a list of children and a description
     * string. These four arrays are declared after their accessors, which Java permits, and all
     * start null.
     */
    private ReadSection[] field_read;
    private ReadSection[] field_test_1;
    private ReadSection[] field_sfsd;
    private ReadSection[] field_assss;
}
