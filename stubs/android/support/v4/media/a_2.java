// Stand-in for the shipped build's android.support.v4.media.a_2, a base class the shrinker shares
// between unrelated subclasses (onboarding animation states). It holds no state; b() is a hook that
// does nothing by default; it is also the base of RxJava's observables (ce0), whose o subscribes an
// observer.
package android.support.v4.media;

public abstract class a_2 {
    public void b() {
    }

    /** Subscribes an observer (the shipped build's Observable.subscribe); a plain one emits nothing. */
    public void o(Object observer) {
    }
}
