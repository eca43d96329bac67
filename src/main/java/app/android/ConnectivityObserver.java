/*
 * Bridges Android's connectivity-change broadcasts to the listeners kept by ConnectivityMonitor.
 * The constructor registers a receiver on the given context. Each broadcast re-reads the current
 * state through ConnectivityChecker and passes that boolean to every registered listener.
 * isConnected answers the same question on demand.
 */
package app.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import connectivity.ConnectivityMonitor;
import app.util.ConnectivityChecker;

import java.util.ArrayList;

public final class ConnectivityObserver extends ConnectivityMonitor {

    public final Context context;

    public ConnectivityObserver(Context context) {
        this.context = context;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // The state is queried afresh, not taken from the intent, so listeners get the
                // checker's current answer.
                boolean isConnected = ConnectivityChecker.isConnected(context);
                ArrayList<ConnectivityMonitor.Listener> arrayList = listeners;
                // With no listener list yet, there is nothing to notify.
                if (arrayList != null) {
                    // Iterate over a copy so listeners may unregister while being notified
                    ArrayList arrayList2 = (ArrayList) arrayList.clone();
                    int size = arrayList2.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((ConnectivityMonitor.Listener) arrayList2.get(i2)).onConnectivityChanged(isConnected);
                    }
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public final boolean isConnected() {
        return ConnectivityChecker.isConnected(context);
    }
}
