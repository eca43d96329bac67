package recaptcha;

/**
 * Built by app.rules.RecaptchaCallWrapper with the dependencies it keeps.
 */
public class RecaptchaContinuation {
    private final Object dependency;
    private final Object dependency2;
    private final Object dependency3;
    private final Object dependency4;

    public RecaptchaContinuation(Object dependency, Object dependency2, Object dependency3, Object dependency4) {
        this.dependency = dependency;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
    }
}
