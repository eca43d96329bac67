// Stand-in for the shipped build's obfuscated name of RxJava 2's Scheduler: the served library's
// Scheduler, of which ie0.a_2 (Schedulers) keeps the computation instance.
package sd0;

public abstract class c_2 extends io.reactivex.Scheduler {
}
