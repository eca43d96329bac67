// Stand-in for the shipped build's obfuscated name of Crashlytics' controller, with what the start-up
// reads and sets: a the context, e the background worker, j the native component, m the uncaught
// exception handler installed for it. It writes no crash reports.
package p90;

import android.content.Context;

public final class s_2 {
    public final Context a;
    public final i_2 e;
    public final j0_2 f;
    public final f0_2 g;
    public final a_2 h;
    public final q90.h_2 i;
    public final Object j;
    public Thread.UncaughtExceptionHandler m;

    public s_2(Context context, i_2 backgroundWorker, j0_2 idManager, f0_2 dataCollection, u90.b_2 fileStore,
               androidx.compose.ui.platform.q3_2 crashMarker, a_2 appData, q90.h_2 userMetadata,
               q90.c_2 logFileManager, p0_2 reportingCoordinator, Object nativeComponent, Object analyticsEventLogger) {
        this.a = context;
        this.e = backgroundWorker;
        this.f = idManager;
        this.g = dataCollection;
        this.h = appData;
        this.i = userMetadata;
        this.j = nativeComponent;
    }
}
