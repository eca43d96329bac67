// Stand-in for the shipped build's obfuscated name of the reactive library's schedule function for any
// scheduler (a): it runs the action on a worker of that scheduler.
package tj0;

import io.reactivex.disposables.Disposable;

public final class i_2 implements oj0.e_2 {
    public final nj0.f_2 a;

    public i_2(nj0.f_2 scheduler) {
        this.a = scheduler;
    }

    @Override
    public Disposable a(Runnable action) {
        return a.a.scheduleDirect(action);
    }
}
