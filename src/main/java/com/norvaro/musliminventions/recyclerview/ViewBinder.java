package com.norvaro.musliminventions.recyclerview;

/**
 * Binds one item into the holder's views; viewType lets one binder fill different row layouts.
 */
public interface ViewBinder<T> {
    void bindViews(T item, int viewType);
}
