/*
 * Receives the science list from Services.GetSciences, or an error through failed.
 */
package com.norvaro.musliminventions.services;

import com.norvaro.musliminventions.model.Science;

import java.util.List;

public interface GetSciencesListner extends BaseApiListener {
    void getSciencesSuccess(List<Science> sciences);
}
