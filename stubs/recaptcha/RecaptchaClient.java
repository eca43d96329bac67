// Stand-in for Firebase Auth's reCAPTCHA Enterprise client (the one FirebaseAuth keeps in k and
// app.rules.RecaptchaCallWrapper falls back to when a call lacks a reCAPTCHA token). No reCAPTCHA
// service is reached from this build: every token request fails, like the stand-in's other Firebase
// Auth requests.
package recaptcha;

import com.google.android.gms.internal.firebase_auth_api.zzaal;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

public class RecaptchaClient {
    /** The Firebase app and the FirebaseAuth the client serves. */
    public final Object app;
    public final Object auth;

    public RecaptchaClient(Object app, Object auth) {
        this.app = app;
        this.auth = auth;
    }

    /** A token for the action, for the given tag; forceRefresh asks for a new one. */
    public Task requestToken(String tag, Boolean forceRefresh, RecaptchaAction action) {
        return zzaal.unavailable();
    }
}
