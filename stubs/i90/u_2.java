// Stand-in for a shipped-build (obfuscated) class of Firebase Auth: a request to the auth server
// that may carry a reCAPTCHA token; a sends it with the token given. No reCAPTCHA flow runs here
// (see RecaptchaActivity), so a token is never fetched for it.
package i90;

import com.google.android.gms.tasks.Task;

public abstract class u_2 {
    public abstract Task a(String recaptchaToken);
}
