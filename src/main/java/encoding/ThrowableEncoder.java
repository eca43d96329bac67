package encoding;

import java.io.Serializable;

/**
 * Turns a throwable's stack trace into a serializable form (app.rules.RecaptchaCallWrapper keeps
 * it with the throwable's message and class name): one line per frame, outermost call last.
 */
public class ThrowableEncoder {

    public Serializable encode(StackTraceElement[] stackTrace) {
        String[] frames = new String[stackTrace.length];
        for (int i = 0; i < stackTrace.length; i++) {
            frames[i] = stackTrace[i].toString();
        }
        return frames;
    }
}
