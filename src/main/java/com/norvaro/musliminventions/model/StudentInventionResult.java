/*
 * Wraps a list of InventionStudent entries, stored and returned as the same list reference without
 * copying.
 */
package com.norvaro.musliminventions.model;

import java.util.List;

public class StudentInventionResult {
    private List<InventionStudent> inventions;

    public List<InventionStudent> getInventions() {
        return inventions;
    }

    public void setInventions(List<InventionStudent> inventions) {
        this.inventions = inventions;
    }
}
