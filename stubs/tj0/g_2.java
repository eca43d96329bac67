// Stand-in for the shipped build's obfuscated name of the reactive library's schedule function for an
// event-loop scheduler (a): it runs the action directly on one of its loops.
package tj0;

import io.reactivex.disposables.Disposable;

public final class g_2 implements oj0.e_2 {
    public final rj0.e_2 a;

    public g_2(rj0.e_2 eventLoops) {
        this.a = eventLoops;
    }

    @Override
    public Disposable a(Runnable action) {
        return a.a.scheduleDirect(action);
    }
}
