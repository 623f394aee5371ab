/*
 * Receives the sorted invention timeline from Services.GetInventions, or an error through failed.
 */
package com.norvaro.musliminventions.services;

import com.norvaro.musliminventions.model.Invention;

import java.util.List;

public interface GetInventionsListner extends BaseApiListener{
    void getInventionsSuccess(List<Invention> inventions);
}
