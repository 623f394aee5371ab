package com.norvaro.musliminventions.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the app.
 * <p>
 * When the system property {@value #SERVER_PROPERTY} is set (for example to
 * {@code http://localhost:8080}), it replaces the scheme and host of every request URL, and the
 * slashes after them with one, so the app can be pointed at another server than the one its URLs
 * name.
 */
public class BackEnd {
    public static final String SERVER_PROPERTY = "inventions.server";

    private static BackEnd mInstance;
    private final Context mCtx;
    private RequestQueue mRequestQueue;

    private BackEnd(Context context) {
        // Keeps only the application context, so the single instance never holds an activity.
        mCtx = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads cannot build two instances; later calls ignore their context
     * argument.
     */
    public static synchronized BackEnd getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new BackEnd(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mCtx, new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    // Read on every request, so changing the property redirects later requests
                    // without rebuilding the queue.
                    String server = System.getProperty(SERVER_PROPERTY);
                    return server == null ? originalUrl : originalUrl.replaceFirst("^[a-z]+://[^/]+/*", server + "/");
                }
            }));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }
}
