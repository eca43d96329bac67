// Stand-in for Firebase Messaging's service starter (a renamed package of the shipped build): one per
// process; it queues the received message intents for the messaging service, caches the class name
// of the app's own messaging service, and tells whether the start needs a wake lock (the app holds
// the WAKE_LOCK permission).
package messaging;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class MessagingServiceResolver {
    private static MessagingServiceResolver instance;

    public final Queue<Intent> pendingIntents = new ConcurrentLinkedQueue<>();

    /** The messaging service's class name once resolved; read and written under this object's monitor. */
    public String serviceName;

    private Boolean hasWakeLockPermission;

    public static synchronized MessagingServiceResolver getInstance() {
        if (instance == null) {
            instance = new MessagingServiceResolver();
        }
        return instance;
    }

    public boolean shouldUseForegroundService(Context context) {
        if (hasWakeLockPermission == null) {
            hasWakeLockPermission = context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return hasWakeLockPermission;
    }
}
