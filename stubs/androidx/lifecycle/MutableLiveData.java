// Stand-in for androidx.lifecycle.MutableLiveData: a LiveData whose value anyone may set.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    public MutableLiveData() {
    }

    public MutableLiveData(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    /** The shipped build's name of setValue (the feed screens' report sheet and toggles call it). */
    public void i(T value) {
        setValue(value);
    }

    /** The shipped build's other name of setValue. */
    public void k(T value) {
        setValue(value);
    }
}
