// Stand-in for the shipped build's obfuscated name of the reactive library's scheduler: a is the
// served RxJava scheduler it hands work to.
package nj0;

public abstract class f_2 {
    public final io.reactivex.Scheduler a;

    protected f_2(io.reactivex.Scheduler scheduler) {
        this.a = scheduler;
    }
}
