package continuation;

/**
 * A type that app.rules.RecaptchaCallWrapper uses; no line of the program calls a member of it yet.
 */
public class FallbackContinuation {
}
