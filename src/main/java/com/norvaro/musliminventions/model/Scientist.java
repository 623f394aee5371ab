/*
 * Plain data holder for one scientist: a term id, a name, an image string, two date-style strings
 * and two frame-link strings. Unlike Invention, its date getters return the stored text unchanged,
 * with no parsing or zero stripping. Each accessor only reads or writes its field. All fields
 * start null and are declared between and after the accessors, which Java allows.
 */
package com.norvaro.musliminventions.model;

public class Scientist {
    private String tid;

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTid() {
        return tid;
    }

    public String getField_img() {
        return field_img;
    }

    public void setField_img(String field_img) {
        this.field_img = field_img;
    }

    private String field_img;
    private String name;
    private String field_datess;
    private String field_hejre;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getField_datess() {
        return field_datess;
    }

    public void setField_datess(String field_datess) {
        this.field_datess = field_datess;
    }

    public String getField_hejre() {
        return field_hejre;
    }

    public void setField_hejre(String field_hejre) {
        this.field_hejre = field_hejre;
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

    private String field_link_frame;
    private String field_link_frame_assesst;
}
