/*
 * Error callback shared by every Services listener; failed may receive null.
 */
package com.norvaro.musliminventions.services;

import com.android.volley.VolleyError;

public interface BaseApiListener {
    void failed(VolleyError volleyError);
}
