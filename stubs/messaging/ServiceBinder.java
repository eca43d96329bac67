// Stand-in for Firebase Messaging's fallback that binds the app's messaging service when starting it
// failed (a renamed package of the shipped build): lock is the same start monitor as ServiceLocks,
// and bind binds the service the intent names and completes its task once the service is connected
// (failing when no service could be bound). The shipped build then hands the intent over the
// binder; this stand-in only binds and unbinds.
package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceBinder {
    public static final Object lock = ServiceLocks.LOCK;

    private ServiceBinder() {
    }

    public static Task<Void> bind(Context context, Intent intent) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                source.trySetResult(null);
                appContext.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound;
        try {
            bound = appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            source.trySetException(e);
            return source.getTask();
        }
        if (!bound) {
            source.trySetException(new IllegalStateException("No service to bind for " + intent));
        }
        return source.getTask();
    }
}
