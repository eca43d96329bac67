// Stand-in for a Firebase Auth internal request, under the app's name: sends an email action (such
// as a password reset) for an email with its settings. The auth server is not here: the email is
// "sent" (execute succeeds) when FirebaseAuth keeps an account for it, and fails otherwise.
package authcore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;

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
        if (auth.signInMethods(email).isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        return Tasks.forResult(null);
    }
}
