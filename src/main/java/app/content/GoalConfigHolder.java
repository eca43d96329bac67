package app.content;

/**
 * Built by app.services.factory.ServiceFactory with the dependencies it keeps.
 */
public class GoalConfigHolder {
    private final Object dependency;

    public GoalConfigHolder(Object dependency) {
        this.dependency = dependency;
    }
}
