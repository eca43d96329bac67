// Stand-in for the shipped build's obfuscated name of Crashlytics' uncaught exception handler: a the
// crash listener, b the settings, c the handler that was installed before it, d the native
// component. No report is written; the crash goes on to the previous handler.
package p90;

public final class e0_2 implements Thread.UncaughtExceptionHandler {
    public final m_2 a;
    public final w90.e_2 b;
    public final Thread.UncaughtExceptionHandler c;
    public final Object d;

    public e0_2(m_2 crashListener, w90.e_2 settings, Thread.UncaughtExceptionHandler defaultHandler, Object nativeComponent) {
        this.a = crashListener;
        this.b = settings;
        this.c = defaultHandler;
        this.d = nativeComponent;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (c != null) {
            c.uncaughtException(thread, throwable);
        }
    }
}
