package com.norvaro.musliminventions.model;

/**
 * Invention of one scientist, as listed on the scientist's screen.
 */
public class InventionScientist {
    /**
     * Getters only, with no setters or constructor, so the fields hold only what is written into
     * them directly.
     */
    private String nid;
    private String title;
    private String name;
    private String field_images;

    public String getNid() {
        return nid;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getField_images() {
        return field_images;
    }
}
