// Stand-in for a Firebase Auth internal request, under the app's name: sends an email action (such
// as a password reset) for an email with its settings. The auth server is not here, so execute
// fails.
package authcore;

import com.google.android.gms.internal.firebase_auth_api.zzaal;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public final class EmailActionRequest {
    public final FirebaseAuth auth;
    public final String email;
    public final ActionSettings settings;

    public EmailActionRequest(FirebaseAuth auth, String email, ActionSettings settings) {
        this.auth = auth;
        this.email = email;
        this.settings = settings;
    }

    public Task execute(FirebaseAuth auth, String tenantId, String customDomain) {
        return zzaal.unavailable();
    }
}
