// Stand-in for WorkManager's ConstraintTrackingWorker, as the app's dispatcher reads it: h, the
// lock its state changes are made under; i, set once its constraints stopped holding; j, the future
// of its result.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    public final Object h = new Object();
    public volatile boolean i;
    public final e7.c_2<androidx.work.c_2.a_2> j = new e7.c_2<>();
}
