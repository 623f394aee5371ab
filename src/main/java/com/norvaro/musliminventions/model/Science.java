package com.norvaro.musliminventions.model;

/**
 * Science (a taxonomy term) shown in the sciences carousel.
 */
public class Science {
    /**
     * tid is kept as text; only getters exist, so nothing here sets it.
     */
    private String tid;
    private String name;

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }
}
