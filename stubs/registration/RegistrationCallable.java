// Stand-in for the messaging library's topic subscriber: it holds what a subscription sync is made
// with (messaging, backend channel, operation store, app metadata, context, executor); no
// subscription is sent from here.
package registration;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledExecutorService;

public class RegistrationCallable {
    /** The first retry delay of a failed sync, in seconds. */
    public static final int DEFAULT_DELAY = 30;

    public final FirebaseMessaging messaging;
    public final RegistrationListener listener;
    public final InstanceIdStore store;
    public final RegistrationConfig config;
    public final Context context;
    public final ScheduledExecutorService executor;

    public RegistrationCallable(FirebaseMessaging messaging, RegistrationListener listener, InstanceIdStore store,
                                RegistrationConfig config, Context context, ScheduledExecutorService executor) {
        this.messaging = messaging;
        this.listener = listener;
        this.store = store;
        this.config = config;
        this.context = context;
        this.executor = executor;
    }
}
