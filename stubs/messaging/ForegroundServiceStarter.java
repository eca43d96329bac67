// Stand-in for Firebase Messaging's wakeful service start (a renamed package of the shipped build):
// the shipped build keeps a wake lock while the messaging service starts; this stand-in starts the
// service plainly and returns the started component (null when no service matched).
package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class ForegroundServiceStarter {
    private ForegroundServiceStarter() {
    }

    public static ComponentName startForegroundService(Context context, Intent intent) {
        return context.startService(intent);
    }
}
