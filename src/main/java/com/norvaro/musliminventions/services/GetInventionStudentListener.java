/*
 * Receives the student inventions list from Services.GetStudentInventions, or failed on network or
 * parse errors.
 */
package com.norvaro.musliminventions.services;

import com.norvaro.musliminventions.model.InventionStudent;

import java.util.List;

public interface GetInventionStudentListener extends BaseApiListener {
    void getInventionStudentSuccess(List<InventionStudent> inventions);
}
