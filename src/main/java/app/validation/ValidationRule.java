package app.validation;

/**
 * Built by app.factories2.ServiceProvider with the dependencies it keeps.
 */
public class ValidationRule {
    private final Object dependency;

    public ValidationRule(Object dependency) {
        this.dependency = dependency;
    }
}
