package networking;

import android.content.Context;

import app.language.NetworkStatusWatcher;

/**
 * The component's module for the app's network bindings; the application builds it with the
 * component.
 */
public final class NetworkModule {
    public NetworkStatusWatcher provideNetworkStatusWatcher(Context context) {
        return new NetworkStatusWatcher(context);
    }
}
