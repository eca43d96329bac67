/*
 * Custom tabs service connection that, once the service connects, makes a single call through the
 * client's a field and then unbinds itself using the stored context, so the binding lasts only for
 * that call.
 */
package r;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class b_2 extends CustomTabsServiceConnection {

    public final Context c;

    public b_2(Context context) {
        super();
        c = context;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient client) {
        try {
            client.a.V0();
        } catch (RemoteException e) {
            // Failures are ignored; the connection is released either way.
        }
        c.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
