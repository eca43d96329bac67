package klaxon;

import android.os.PowerManager;

/**
 * The one wake lock held while an alarm rings, shared by the receiver that starts the alarm and
 * the service that stops it.
 */
public final class WakeLockHolder {
    public static PowerManager.WakeLock wakeLock;

    private WakeLockHolder() {
    }
}
