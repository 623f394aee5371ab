/*
 * Stand-in for the class of the same name in android.arch.lifecycle 1.1.1 (viewmodel / livedata),
 * which the support library 28 calls but no registry here serves. Only what the support library
 * calls is here.
 */
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Holds a value and hands each new one to the observers whose owner is at least started. */
public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        observers.put(observer, owner);
        if (observers.size() == 1) {
            onActive();
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) != null && observers.isEmpty()) {
            onInactive();
        }
    }

    /**
     * This stub has no main-thread check, unlike the library, whose setValue throws off the main
     * thread.
     */
    protected void setValue(T value) {
        this.value = value;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new ArrayList<>(observers.entrySet())) {
            if (entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                entry.getKey().onChanged(value);
            }
        }
    }

    protected void postValue(final T value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    public T getValue() {
        return value;
    }

    public boolean hasActiveObservers() {
        return !observers.isEmpty();
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
