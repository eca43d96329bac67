/*
 * The static initializer passes four Callables to he0.a_2.a and keeps only the result for b_2 in
 * field a. Each Callable returns a static instance held in its own nested holder class. The JVM
 * initializes a holder on the first read of its field, so each ee0 object is created at most once,
 * when its Callable first runs.
 */
package ie0;

import app.scheduling.TrampolineScheduler;

import java.util.concurrent.Callable;

public final class a_2 {
    /**
     * This is set once from the b_2 result, and it is the only one of the four results that is
     * stored.
     */
    public static final io.reactivex.Scheduler a;

    static {
        he0.a_2.a(new h_2());
        a = he0.a_2.a(new b_2());
        he0.a_2.a(new c_2());
        // Reading the field makes sure its class is initialized.
        int ignored = TrampolineScheduler.ZERO;
        he0.a_2.a(new f_2());
    }

    public static final class b_2 implements Callable {
        @Override
        public final Object call() throws Exception {
            return a_3.a;
        }
    }

    public static final class h_2 implements Callable {
        @Override
        public final Object call() throws Exception {
            return g_2.a;
        }
    }

    public static final class f_2 implements Callable {
        @Override
        public final Object call() throws Exception {
            return e_2.a;
        }
    }

    public static final class c_2 implements Callable {
        @Override
        public final Object call() throws Exception {
            return d_2.a;
        }
    }

    /**
     * Holder classes like this one are initialized at most once, on the first read of a.
     */
    public static final class e_2 {
        public static final ee0.c_2 a = new ee0.c_2();
    }

    public static final class d_2 {
        public static final ee0.b_2 a = new ee0.b_2();
    }

    public static final class a_3 {
        public static final ee0.a_2 a = new ee0.a_2();
    }

    public static final class g_2 {
        public static final ee0.h_2 a = new ee0.h_2();
    }
}
