package recaptcha;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;

/**
 * The retry step of app.rules.RecaptchaCallWrapper's reCAPTCHA fallback: a call that succeeded with
 * its token passes through; a failed one asks the client for a fresh token for the same action and
 * tag and runs the call once more with it.
 */
public class RecaptchaContinuation implements Continuation<Object, Task<Object>> {
    private final Continuation<String, Task<Object>> call;
    private final RecaptchaAction action;
    private final RecaptchaClient client;
    private final String tag;

    public RecaptchaContinuation(Continuation call, RecaptchaAction action, RecaptchaClient client, String tag) {
        this.call = call;
        this.action = action;
        this.client = client;
        this.tag = tag;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        if (task.isSuccessful()) {
            return Tasks.forResult(task.getResult());
        }
        Task<String> freshToken = client.requestToken(tag, Boolean.TRUE, action);
        return freshToken.continueWithTask(call);
    }
}
