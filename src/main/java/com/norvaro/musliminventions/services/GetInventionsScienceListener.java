/*
 * Receives inventions for one science from Services.GetInventionByScienceId, or an error through
 * failed.
 */
package com.norvaro.musliminventions.services;

import com.norvaro.musliminventions.model.InventionScience;

import java.util.List;

public interface GetInventionsScienceListener extends BaseApiListener {
    void getInventionsScienceSuccess(List<InventionScience> inventions);
}
