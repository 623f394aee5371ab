/*
 * Shows a short toast with the given message in the given context.
 */
package com.norvaro.musliminventions.utils;

import android.content.Context;

/**
 * App-wide helpers.
 */
public class App {

    public static void Toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
