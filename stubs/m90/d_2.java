// Stand-in for the shipped build's obfuscated name of Crashlytics' development platform provider,
// made for the app's context at start-up; nothing reads it in this app.
package m90;

import android.content.Context;

public final class d_2 {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }
}
