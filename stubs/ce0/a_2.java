// Stand-in for the shipped build's (obfuscated) base of RxJava 2's observable operators: each one
// hands on to the served io.reactivex.Observable it builds (rx); o subscribes an observer to it.
package ce0;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class a_2<T> extends android.support.v4.media.a_2 {
    public abstract Observable<T> rx();

    @SuppressWarnings("unchecked")
    @Override
    public void o(Object observer) {
        rx().subscribe((Observer<T>) observer);
    }
}
