// Stand-in for a CameraX lifecycle class under its shipped (obfuscated) name, built from a context
// (app.dailycheck.SwitchingProvider); c is that context, whose strings app.postlist.FeedItemMapper reads.
package androidx.camera.lifecycle;

import android.content.Context;

public class b_2 {
    public final Context c;

    public b_2(Context context) {
        this.c = context;
    }
}
