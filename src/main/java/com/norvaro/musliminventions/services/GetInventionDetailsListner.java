/*
 * Callbacks for invention detail requests: a list tagged with the caller's viewType, a single
 * item, or failed.
 */
package com.norvaro.musliminventions.services;

import com.norvaro.musliminventions.model.InventionDetails;

import java.util.List;

public interface GetInventionDetailsListner extends BaseApiListener{
    void getInventionDetailsListSuccess(List<InventionDetails> inventions,int viewType);
    void getInventionDetailsSuccess(InventionDetails invention);
}
