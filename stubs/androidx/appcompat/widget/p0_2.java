// Stand-in for androidx.appcompat.widget.p0_2, a shrunk AppCompat class whose nested callback
// interface a_2 the app's merged-lambda dispatcher (app.camera.impl.ActionDispatcher) implements.
// Its one implementor shows none of its methods, so a_2 declares none.
package androidx.appcompat.widget;

public final class p0_2 {
    private p0_2() {
    }

    public interface a_2 {
    }
}
