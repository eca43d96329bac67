// Stand-in for the shipped build's obfuscated name of Firebase's options: b the Google app id, read
// from the app's "google_app_id" string resource (null when the build has none).
package y80;

import android.content.Context;

public final class h_2 {
    public final String b;

    public h_2(Context context) {
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        this.b = id != 0 ? context.getString(id) : null;
    }
}
