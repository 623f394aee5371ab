/*
 * Stand-in for the class of the same name in android.arch.lifecycle 1.1.1 (viewmodel / livedata),
 * which the support library 28 calls but no registry here serves. Only what the support library
 * calls is here.
 */
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
