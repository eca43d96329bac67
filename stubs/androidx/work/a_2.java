// Stand-in for androidx.work.a_2, the shrunk name of Configuration: the WorkManager setup the
// application gives (its worker factory and log level). a_3 is its Builder (fields a: worker
// factory, b: minimum logging level) and b_2 the Provider that the application implements.
package androidx.work;

public final class a_2 {
    public final WorkerFactory workerFactory;
    public final int minimumLoggingLevel;

    public a_2(a_3 builder) {
        this.workerFactory = builder.a;
        this.minimumLoggingLevel = builder.b;
    }

    public static final class a_3 {
        public WorkerFactory a;
        public int b = android.util.Log.INFO;
    }

    /** Configuration.Provider: a() gives the configuration. */
    public interface b_2 {
        a_2 a();
    }
}
