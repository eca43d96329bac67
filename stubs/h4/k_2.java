// Stand-in for a shipped-build (obfuscated) name of androidx core's JobIntentService: work is
// enqueued for a service component (an enqueuer per component, c_2, kept in f under the lock e);
// the enqueuer starts the service with the work, and the service runs onHandleWork for each piece
// of work, one at a time on a background thread, stopping itself when done.
package h4;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class k_2 extends Service {
    public static final Object e = new Object();
    public static final HashMap<ComponentName, d_2> f = new HashMap<>();

    private ExecutorService worker;

    protected abstract void onHandleWork(Intent intent);

    @Override
    public void onCreate() {
        super.onCreate();
        worker = Executors.newSingleThreadExecutor();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final Intent work = intent != null ? intent : new Intent();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    onHandleWork(work);
                } finally {
                    stopSelf(startId);
                }
            }
        });
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    /** Hands work to one service component. */
    public abstract static class d_2 {
        public final ComponentName component;

        protected d_2(ComponentName component) {
            this.component = component;
        }

        /** Readies the enqueuer; the service is started directly, so there is no job to set up. */
        public void b() {
        }

        public abstract void a(Intent work);
    }

    /** Starts the component's service with each piece of work. */
    public static class c_2 extends d_2 {
        private final Context context;

        public c_2(Context context, ComponentName component) {
            super(component);
            this.context = context.getApplicationContext();
        }

        @Override
        public void a(Intent work) {
            Intent intent = new Intent(work);
            intent.setComponent(component);
            context.startService(intent);
        }
    }
}
