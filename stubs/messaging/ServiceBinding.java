// Stand-in for Firebase Messaging's binding to its in-app service (a renamed package of the shipped
// build), as the app dispatcher finishes a bind request: the request's intent and the task that
// ends when the request has been handled.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceBinding {
    private ServiceBinding() {
    }

    public static final class BindRequest {
        public final Intent intent;
        public final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
