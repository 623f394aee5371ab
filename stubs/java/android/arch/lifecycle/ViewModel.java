/*
 * Stand-in for the class of the same name in android.arch.lifecycle 1.1.1 (viewmodel / livedata),
 * which the support library 28 calls but no registry here serves. Only what the support library
 * calls is here.
 */
package android.arch.lifecycle;

public abstract class ViewModel {

    /** Called when the owning store is cleared. */
    protected void onCleared() {
    }
}
