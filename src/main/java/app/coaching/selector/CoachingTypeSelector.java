package app.coaching.selector;

/**
 * Built by app.services.factory.ServiceFactory with the dependencies it keeps.
 */
public class CoachingTypeSelector {
    private final Object dependency;

    public CoachingTypeSelector(Object dependency) {
        this.dependency = dependency;
    }
}
