package app.timing;

/**
 * Built by app.rules.RecaptchaCallWrapper with the dependencies it keeps.
 */
public class PeriodParseBucket {
    private final Object dependency;

    public PeriodParseBucket(Object dependency) {
        this.dependency = dependency;
    }
}
