/*
 * Answers from the active network alone. A null context, a missing connectivity service or no
 * active network all give false rather than throwing.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a network connection now. */
public final class ConnectivityChecker {

    private ConnectivityChecker() {
    }

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isConnected, reading the active network afresh on each call.
     */
    public static boolean isOnline(Context context) {
        return isConnected(context);
    }
}
