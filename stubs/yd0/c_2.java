// Stand-in for the shipped build's obfuscated name of RxJava 2's EmptyDisposable: the handle of work
// that never ran, for which disposing does nothing.
package yd0;

public enum c_2 implements vd0.b_2 {
    INSTANCE;

    @Override
    public void a() {
    }
}
