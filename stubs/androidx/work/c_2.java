// Stand-in for androidx.work.c_2, the shrunk name of ListenableWorker as the app's dispatcher uses
// it: its Result (a_2), of which b_2 is the result that asks for the work to be retried.
package androidx.work;

public abstract class c_2 {

    public abstract static class a_2 {
        /** The work should be tried again later. */
        public static final class b_2 extends a_2 {
        }
    }
}
