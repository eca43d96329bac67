package recaptcha;

/**
 * Built by app.rules.RecaptchaCallWrapper with the dependencies it keeps.
 */
public class RecaptchaClient {
    private final Object dependency;
    private final Object dependency2;

    public RecaptchaClient(Object dependency, Object dependency2) {
        this.dependency = dependency;
        this.dependency2 = dependency2;
    }
}
