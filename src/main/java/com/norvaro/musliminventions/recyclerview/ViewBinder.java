package com.norvaro.musliminventions.recyclerview;

/**
 * Binds one item, at its adapter position, into the holder's views.
 */
public interface ViewBinder<T> {
    void bindViews(T item, int position);
}
