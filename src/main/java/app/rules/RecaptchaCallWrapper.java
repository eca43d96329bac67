/*
 * One class serves three unrelated jobs through four untyped Object fields, and what each field
 * means depends on which constructor filled it. It works as a Task continuation that reacts to
 * FirebaseAuthException failures, as a chained record of a Throwable with its encoded stack and
 * causes, and as a period parser holder. then() and parseOrThrow each cast the fields to the types
 * they expect. Calling either on an instance whose fields hold other types fails with
 * ClassCastException.
 */
package app.rules;

import android.util.Log;

import app.timing.PeriodParseBucket;
import app.timing.PeriodType;

import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.internal.firebase_auth_api.zzaap;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;

import continuation.FallbackContinuation;

import encoding.ThrowableEncoder;

import format.PeriodFormatUtils;
import format.PeriodParser;
import format.PeriodPrinter;

import java.io.Serializable;
import java.util.Locale;

import recaptcha.RecaptchaClient;
import recaptcha.RecaptchaContinuation;

public final class RecaptchaCallWrapper implements Continuation {
    public final Object action;
    public final Object auth;
    public final Object userTag;
    public final Object fallback;

    public RecaptchaCallWrapper(
            RecaptchaAction recaptchaAction,
            FirebaseAuth firebaseAuth,
            String userTag,
            FallbackContinuation fallback
    ) {
        this.action = recaptchaAction;
        this.auth = firebaseAuth;
        this.userTag = userTag;
        this.fallback = fallback;
    }

    /**
     * Stores its arguments exactly as given; the caller decides which slot holds what, and the
     * casts in then() or parseOrThrow determine whether the instance is usable.
     */
    public RecaptchaCallWrapper(
            Object userTag,
            Object action,
            Serializable serializable,
            Serializable serializable2
    ) {
        this.userTag = userTag;
        this.action = action;
        this.auth = serializable;
        this.fallback = serializable2;
    }

    /**
     * This walks the cause chain recursively: each cause becomes a nested wrapper in fallback, and
     * the chain ends in null. A Throwable with two causes beneath it yields three linked wrappers.
     */
    public RecaptchaCallWrapper(Throwable throwable, ThrowableEncoder encoder) {
        this.userTag = throwable.getLocalizedMessage();
        this.action = throwable.getClass().getName();
        this.auth = encoder.encode(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.fallback = cause != null ? new RecaptchaCallWrapper(cause, encoder) : null;
    }

    /**
     * Only the printer and parser are set, so parseOrThrow then reads a null Locale from auth and
     * a null PeriodType from fallback.
     */
    public RecaptchaCallWrapper(PeriodPrinter printer, PeriodParser parser) {
        this.userTag = printer;
        this.action = parser;
        this.auth = null;
        this.fallback = null;
    }

    /**
     * The whole string must be consumed. A negative result from parseInto is treated as the
     * complement of the position where parsing failed.
     */
    public final PeriodParseBucket parseOrThrow(String text) {
        PeriodParser parser = (PeriodParser) this.action;
        if (parser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        } else {
            PeriodType periodType = (PeriodType) this.fallback;

            PeriodParseBucket bucket = new PeriodParseBucket(periodType);

            int endPos = parser.parseInto(bucket, text, 0, (Locale) this.auth);
            if (endPos >= 0) {
                if (endPos >= text.length()) {
                    return bucket;
                }
            } else {
                // x ^ -1 equals ~x, so a result of -4 becomes index 3, the position reported in
                // the error.
                endPos ^= -1;
            }

            // Reached both for a failed parse and for a parse that stopped early. For example,
            // text of length 5 with an end position of 3 reports position 3.
            throw new IllegalArgumentException(PeriodFormatUtils.formatError(endPos, text));
        }
    }

    // Retries through the reCAPTCHA Enterprise flow when the call failed for a missing token.
    @Override
    public final Object then(Task task) {
        // These casts assume the field layout set by the first constructor; other instances fail
        // here.
        RecaptchaAction action = (RecaptchaAction) this.action;
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.auth;
        String str = (String) this.userTag;
        Continuation continuation = (Continuation) this.fallback;
        // A successful task is passed through as a new completed Task holding the same result.
        if (task.isSuccessful()) {
            return Tasks.forResult(task.getResult());
        }
        Exception exception = task.getException();
        p_2.i(exception);
        int i = zzaap.zzb;
        // Any exception other than a FirebaseAuthException, or one whose c string lacks the
        // MISSING_RECAPTCHA_TOKEN suffix, comes back as a failed Task carrying the original
        // exception.
        if (!(exception instanceof FirebaseAuthException)) {
            String.valueOf(action);
            exception.getMessage();
            return Tasks.forException(exception);
        } else if (!((FirebaseAuthException) exception).c.endsWith("MISSING_RECAPTCHA_TOKEN")) {
            String.valueOf(action);
            exception.getMessage();
            return Tasks.forException(exception);
        } else {
            if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                "Falling back to recaptcha enterprise flow for action ".concat(String.valueOf(action));
            }
            RecaptchaClient recaptchaClient;
            // The client is read, created when absent, and written back, each step under the
            // FirebaseAuth monitor. The final locked read then takes whichever client was stored
            // last, including one another thread set between the check and the store.
            synchronized (firebaseAuth) {
                recaptchaClient = firebaseAuth.k;
            }
            if (recaptchaClient == null) {
                RecaptchaClient newClient = new RecaptchaClient(firebaseAuth.a, firebaseAuth);
                synchronized (firebaseAuth) {
                    firebaseAuth.k = newClient;
                }
            }
            synchronized (firebaseAuth) {
                recaptchaClient = firebaseAuth.k;
            }
            // The token request gets the user tag string and Boolean.FALSE. The stored fallback
            // continuation runs on its result, and a RecaptchaContinuation built from the same
            // pieces runs after that, so the returned Task completes only once both stages have.
            Task tokenTask = recaptchaClient.requestToken(str, Boolean.FALSE, action);
            RecaptchaContinuation retry = new RecaptchaContinuation(continuation, action, recaptchaClient, str);
            return tokenTask.continueWithTask(continuation).continueWithTask(retry);
        }
    }
}
