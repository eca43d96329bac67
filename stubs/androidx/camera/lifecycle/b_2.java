// Stand-in for a CameraX lifecycle class under its shipped (obfuscated) name, built from a context
// (app.dailycheck.SwitchingProvider); c is that context, whose strings app.postlist.FeedItemMapper reads.
// It is the mapper's Host.
package androidx.camera.lifecycle;

import android.content.Context;

public class b_2 implements app.postlist.Host {
    public final Context c;

    public b_2(Context context) {
        this.c = context;
    }
}
