/*
 * Read-only holder of a student invention's title and description; nothing in this class sets
 * either field.
 */
package com.norvaro.musliminventions.model;

/**
 * Student invention from the portal.
 */
public class InventionStudent {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
