// Stand-in for the shipped build's obfuscated name of Crashlytics' id manager: a the context, b the
// package, c() the installer package of the app (null when unknown); h the characters taken out of
// the device strings it sends ("/", which separates them).
package p90;

import android.content.Context;

public final class j0_2 {
    public static final String h = "/";

    public final Context a;
    public final String b;
    public final ja0.e_2 d;
    public final f0_2 e;

    public j0_2(Context context, String packageName, ja0.e_2 installations, f0_2 dataCollection) {
        this.a = context;
        this.b = packageName;
        this.d = installations;
        this.e = dataCollection;
    }

    public String c() {
        try {
            return a.getPackageManager().getInstallerPackageName(b);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
