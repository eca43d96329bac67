// Stand-in for androidx.lifecycle.z_2, the shrunk name of MutableLiveData.
package androidx.lifecycle;

public class z_2<T> extends MutableLiveData<T> {
    public z_2() {
    }

    public z_2(T value) {
        super(value);
    }
}
