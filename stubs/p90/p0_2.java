// Stand-in for the shipped build's obfuscated name of Crashlytics' reporting coordinator; b makes one
// from the values the start-up gathered. It writes and sends no reports.
package p90;

import android.content.Context;

public final class p0_2 {
    public final Context a;
    public final a_2 b;
    public final String c;

    private p0_2(Context context, a_2 appData, String sessionId) {
        this.a = context;
        this.b = appData;
        this.c = sessionId;
    }

    public static p0_2 b(Context context, j0_2 idManager, u90.b_2 fileStore, a_2 appData, q90.c_2 logFileManager,
                         q90.h_2 userMetadata, o1.b_2 stackTraceTrimmer, w90.e_2 settings, Object breadcrumbSource,
                         Object sessionsSubscriber) {
        return new p0_2(context, appData, userMetadata.c);
    }
}
