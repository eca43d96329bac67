// Stand-in for an obfuscated deep-link router library (r7.DeepLinkNavigator): it opens a deep-link
// address inside this app with a VIEW intent. The int is the caller's origin code; the stand-in
// routes every origin the same way.
package r7;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class DeepLinkNavigator {
    private static final String TAG = "DeepLinkNavigator";

    private final Context context;

    public DeepLinkNavigator(Context context) {
        this.context = context;
    }

    public void navigate(String uri, int origin) {
        if (uri == null || uri.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no screen for deep link " + uri, e);
        }
    }
}
