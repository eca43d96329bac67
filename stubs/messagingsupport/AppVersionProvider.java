// Stand-in for Firebase Cloud Messaging's app-version metadata (a renamed package of the shipped
// build): the app's version code as text, read from the package manager on first use (populate).
package messagingsupport;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionProvider {
    private final Context context;
    public String appVersion;

    public AppVersionProvider(Context context) {
        this.context = context;
    }

    public synchronized void populate() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = Integer.toString(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = null;
        }
    }
}
