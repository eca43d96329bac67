// Stand-in for the shipped build's obfuscated name of Crashlytics' core, with the fields the app's
// start-up reads and sets: a the app's context, b the data-collection switch, c the breadcrumb
// source, e and f the initialization and crash markers, g the crash controller, h the id manager,
// i the file store, k the analytics event logger, l the crash handler executor, m the background
// worker, n the sessions subscriber, o the native component. It sends nothing.
package p90;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class a0_2 {
    public Context a;
    public final f0_2 b;
    public Object c;
    public androidx.compose.ui.platform.q3_2 e;
    public androidx.compose.ui.platform.q3_2 f;
    public s_2 g;
    public j0_2 h;
    public u90.b_2 i;
    public Object k;
    public ExecutorService l;
    public i_2 m;
    public h_2 n;
    public m90.c_2 o;

    public a0_2(f0_2 dataCollection) {
        this.b = dataCollection;
    }

    public a0_2(y80.e_2 app, j0_2 idManager, m90.c_2 nativeComponent, f0_2 dataCollection,
                Object breadcrumbSource, Object analyticsEventLogger, u90.b_2 fileStore,
                ExecutorService crashHandlerExecutor, h_2 sessionsSubscriber) {
        this.a = app.a;
        this.b = dataCollection;
        this.c = breadcrumbSource;
        this.h = idManager;
        this.i = fileStore;
        this.k = analyticsEventLogger;
        this.l = crashHandlerExecutor;
        this.m = new i_2(crashHandlerExecutor);
        this.n = sessionsSubscriber;
        this.o = nativeComponent;
    }
}
