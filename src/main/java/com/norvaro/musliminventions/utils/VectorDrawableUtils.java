/*
 * Loads a drawable resource and tints it with a colour resource in one call.
 */
package com.norvaro.musliminventions.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;

/**
 * Drawable helpers.
 */
public class VectorDrawableUtils {

    /**
     * The drawable (vector or bitmap) tinted with the given colour resource.
     */
    public static Drawable getDrawable(Context context, int drawableResId, int colorResId) {
        // Wrapping and then mutating gives this drawable its own state, so the tint does not
        // spread to other drawables loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, drawableResId)).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorResId));
        return drawable;
    }
}
