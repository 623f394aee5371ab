/*
 * Receives the scientist list from Services.GetScienctists, or an error through failed.
 */
package com.norvaro.musliminventions.services;

import com.norvaro.musliminventions.model.Scientist;

import java.util.List;

public interface GetScientistsListner extends BaseApiListener{
    void getScientistsSuccess(List<Scientist> scientists);
}
