/*
 * Fetches the app's lists from two JSON web endpoints with Volley and hands the parsed results
 * back through listener callbacks. Each static method casts its listener to an Activity to reach
 * the shared BackEnd request queue, builds a GET request and queues it. The reply arrives later in
 * an anonymous Response.Listener that turns the JSON into model objects with Gson and calls the
 * listener's success method. Network errors go to failed with Volley's error, while parse errors
 * go to failed with either null or an empty VolleyError, depending on the method. The methods keep
 * no state of their own between calls.
 */
package com.norvaro.musliminventions.services;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvaro.musliminventions.activities.SciencesInventionsActivity;
import com.norvaro.musliminventions.activities.ScientistsInventionsActivity;
import com.norvaro.musliminventions.activities.StudentInventionsActivity;
import com.norvaro.musliminventions.model.Invention;
import com.norvaro.musliminventions.model.InventionDetails;
import com.norvaro.musliminventions.model.InventionScience;
import com.norvaro.musliminventions.model.InventionScientist;
import com.norvaro.musliminventions.model.Science;
import com.norvaro.musliminventions.model.Scientist;
import com.norvaro.musliminventions.model.StudentInventionResult;
import com.norvaro.musliminventions.utils.BackEnd;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Services {
    /**
     * Tag passed to cancelAll in each method's finally block.
     */
    public static final String TAG = "SERVICES";

    /**
     * Loads the scientist list. The listener must itself be an Activity: the cast runs before the
     * try, so any other implementer gets a ClassCastException and no request is sent.
     */
    public static void GetScienctists(final GetScientistsListner listner) {
        final Activity activity = (Activity) listner;
        try {
            String url = "https://content.example/inventionsapp/ulama";
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {

                @Override
                public void onResponse(JSONArray response) {
                    try {
                        // The anonymous TypeToken subclass keeps the generic List<Scientist> type,
                        // which erasure would otherwise lose, so Gson builds Scientist objects
                        // rather than maps; an empty JSON array yields an empty list.
                        Type listType = new TypeToken<List<Scientist>>() {
                        }.getType();
                        // The JSONArray is written back to text because Gson parses strings, not
                        // org.json objects.
                        List<Scientist> scientistList = new Gson().fromJson(response.toString(), listType);
                        listner.getScientistsSuccess(scientistList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse failures here report null rather than a VolleyError, so failed
                        // implementations must accept a null argument.
                        listner.failed(null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport and HTTP errors reach the listener with Volley's own error object.
                    listner.failed(error);
                }
            });
            // Only queues the request; the callbacks above run later, after this method has
            // returned.
            BackEnd.getInstance(activity).addToRequestQueue(jsonArrayRequest);
        } catch (Exception e) {
            // An exception while building or queuing the request is only logged, so in that case
            // the listener hears nothing.
            e.printStackTrace();
        } finally {
            // Runs after queuing even when an exception was thrown, and cancels any request in the
            // shared queue whose tag equals TAG.
            BackEnd.getInstance(activity).getRequestQueue().cancelAll(TAG);
        }
    }

    /**
     * Loads the inventions of one scientist. The listener must be a ScientistsInventionsActivity,
     * because the cast sits outside the try. scientist_id is appended to the query as given, so it
     * must already be URL-safe.
     */
    public static void GetInventionByScientistId(final GetInventionsScientistListener listner, String scientist_id) {
        final ScientistsInventionsActivity activity = (ScientistsInventionsActivity) listner;
        try {
            String url = "https://content.example/inventionsapp/scientist-inventions?args[0]=" + scientist_id;
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {

                @Override
                public void onResponse(JSONArray response) {
                    try {
                        Type listType = new TypeToken<List<InventionScientist>>() {
                        }.getType();
                        List<InventionScientist> inventionList = new Gson().fromJson(response.toString(), listType);
                        listner.getInventionsScientistSuccess(inventionList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unlike GetScienctists, a parse failure here reports a new empty
                        // VolleyError, so the listener always gets a non-null argument from this
                        // method.
                        listner.failed(new VolleyError());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listner.failed(error);
                }
            });
            BackEnd.getInstance(activity).addToRequestQueue(jsonArrayRequest);
        } catch (Exception e) {
            // As in GetScienctists, a failure while building or queuing is only logged.
            e.printStackTrace();
        } finally {
            BackEnd.getInstance(activity).getRequestQueue().cancelAll(TAG);
        }
    }

    /**
     * Loads the student inventions from a second host. That host replies with a JSON object rather
     * than an array, so the reply is mapped onto StudentInventionResult and only its inventions
     * list is passed on. The listener must be a StudentInventionsActivity.
     */
    public static void GetStudentInventions(final GetInventionStudentListener listner) {
        final StudentInventionsActivity activity = (StudentInventionsActivity) listner;
        try {
            String url = "https://portal.example//api/Inventions/GetInventions";
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A reply whose shape does not match StudentInventionResult makes Gson
                        // throw, which the catch below turns into failed(new VolleyError()).
                        StudentInventionResult studentInventionResult = new Gson().fromJson(response.toString(), StudentInventionResult.class);
                        listner.getInventionStudentSuccess(studentInventionResult.getInventions());
                    } catch (Exception e) {
                        e.printStackTrace();
                        listner.failed(new VolleyError());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listner.failed(error);
                }
            });
            BackEnd.getInstance(activity).addToRequestQueue(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
            // Here a failure to build or queue the request is reported to the listener.
            // GetScienctists, GetInventionByScientistId, GetSciences, GetInventions and
            // GetInventionDetails only log it.
            listner.failed(new VolleyError());
        } finally {
            BackEnd.getInstance(activity).getRequestQueue().cancelAll(TAG);
        }
    }

    /**
     * Loads the inventions of one science from the contributions endpoint. The listener must be a
     * SciencesInventionsActivity, and sciences_id is appended without encoding.
     */
    public static void GetInventionByScienceId(final GetInventionsScienceListener listner, String sciences_id) {
        final SciencesInventionsActivity activity = (SciencesInventionsActivity) listner;
        try {
            String url = "https://content.example/inventionsapp/contributions?args[0]=" + sciences_id;
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {

                @Override
                public void onResponse(JSONArray response) {
                    try {
                        Type listType = new TypeToken<List<InventionScience>>() {
                        }.getType();
                        List<InventionScience> inventionList = new Gson().fromJson(response.toString(), listType);
                        listner.getInventionsScienceSuccess(inventionList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listner.failed(new VolleyError());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listner.failed(error);
                }
            });
            BackEnd.getInstance(activity).addToRequestQueue(jsonArrayRequest);
        } catch (Exception e) {
            e.printStackTrace();
            // Like GetStudentInventions, this method also tells the listener when queuing fails.
            listner.failed(new VolleyError());
        } finally {
            BackEnd.getInstance(activity).getRequestQueue().cancelAll(TAG);
        }
    }

    /**
     * Loads the list of sciences. The flow is the same as GetScienctists, except that a parse
     * failure passes a new VolleyError instead of null.
     */
    public static void GetSciences(final GetSciencesListner listner) {
        final Activity activity = (Activity) listner;
        try {
            String url = "https://content.example/inventionsapp/uloom";
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {

                @Override
                public void onResponse(JSONArray response) {
                    try {
                        Type listType = new TypeToken<List<Science>>() {
                        }.getType();
                        List<Science> sciencesList = new Gson().fromJson(response.toString(), listType);
                        listner.getSciencesSuccess(sciencesList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listner.failed(new VolleyError());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listner.failed(error);
                }
            });
            BackEnd.getInstance(activity).addToRequestQueue(jsonArrayRequest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BackEnd.getInstance(activity).getRequestQueue().cancelAll(TAG);
        }
    }

    /**
     * Loads the full invention timeline, then sorts it and flags repeated dates before handing it
     * to the listener.
     */
    public static void GetInventions(final GetInventionsListner listner) {
        final Activity activity = (Activity) listner;
        try {
            String url = "https://content.example/inventionsapp/inventionstimeline";
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {

                @Override
                public void onResponse(JSONArray response) {
                    try {
                        Type listType = new TypeToken<List<Invention>>() {
                        }.getType();
                        List<Invention> inventionList = new Gson().fromJson(response.toString(), listType);
                        // Sorts in place by Invention's natural order. The list must be sorted
                        // before the loop below, since the loop only compares each entry with the
                        // one directly before it.
                        Collections.sort(inventionList);
                        // mark entries sharing the previous entry's date for the timeline view
                        for (int i = 0; i < inventionList.size(); i++) {
                            Invention invention = inventionList.get(i);
                            // Index 0 has no predecessor and keeps its parsed value. Example:
                            // dates A, A, B after sorting give setHideTimeLineView(false) on index
                            // 1 only, while indexes 0 and 2 keep whatever value they were parsed
                            // with.
                            if (i > 0) {
                                Invention previousInvention = inventionList.get(i - 1);
                                // A null date on the current entry throws here, and the catch
                                // below turns that into failed(new VolleyError()).
                                if (invention.getInventionDate().equals(previousInvention.getInventionDate())) {
                                    invention.setHideTimeLineView(false);
                                }
                            }
                        }
                        listner.getInventionsSuccess(inventionList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listner.failed(new VolleyError());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listner.failed(error);
                }
            });
            BackEnd.getInstance(activity).addToRequestQueue(jsonArrayRequest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BackEnd.getInstance(activity).getRequestQueue().cancelAll(TAG);
        }
    }

    /**
     * Loads the details of one invention id. viewType plays no part in the request; it is captured
     * by the callback and returned unchanged with the list, so the caller can tell which view
     * asked. Only the list callback is used here, and a parse failure passes null to failed.
     */
    public static void GetInventionDetails(final GetInventionDetailsListner listner, String id,final int viewType) {
        final Activity activity = (Activity) listner;
        try {
            String url = "https://content.example/inventionsapp/invention-details?args[0]=" + id;
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {

                @Override
                public void onResponse(JSONArray response) {
                    try {
                        Type listType = new TypeToken<List<InventionDetails>>() {
                        }.getType();
                        List<InventionDetails> inventionDetails = new Gson().fromJson(response.toString(), listType);
                        // An id with no matching record gives whatever the endpoint returns; an
                        // empty JSON array reaches the listener as an empty list.
                        listner.getInventionDetailsListSuccess(inventionDetails,viewType);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listner.failed(null);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listner.failed(error);
                }
            });
            BackEnd.getInstance(activity).addToRequestQueue(jsonArrayRequest);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BackEnd.getInstance(activity).getRequestQueue().cancelAll(TAG);
        }
    }
}
