package app.analytics;

/**
 * Built by app.services.factory.ServiceFactory with the dependencies it keeps.
 */
public class ScreenTrackerAdapter {
    private final Object dependency;

    public ScreenTrackerAdapter(Object dependency) {
        this.dependency = dependency;
    }
}
