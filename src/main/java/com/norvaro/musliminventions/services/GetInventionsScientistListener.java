/*
 * Receives inventions for one scientist from Services.GetInventionByScientistId, or an error
 * through failed.
 */
package com.norvaro.musliminventions.services;

import com.norvaro.musliminventions.model.InventionScientist;

import java.util.List;

public interface GetInventionsScientistListener extends BaseApiListener{
    void getInventionsScientistSuccess(List<InventionScientist> inventions);
}
