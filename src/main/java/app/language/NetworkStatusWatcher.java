package app.language;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a working network connection now, from the ConnectivityManager.
 */
public final class NetworkStatusWatcher {
    /** Told when the connection comes or goes. */
    public interface ConnectivityListener {
        void onConnectivityChanged(boolean available);
    }

    public final Context context;

    public NetworkStatusWatcher(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isOnline() {
        return isConnected();
    }

    public boolean isActive() {
        return isConnected();
    }
}
