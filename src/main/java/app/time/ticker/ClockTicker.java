package app.time.ticker;

/**
 * Built by app.services.factory.ServiceFactory with the dependencies it keeps.
 */
public class ClockTicker {
    private final Object dependency;

    public ClockTicker(Object dependency) {
        this.dependency = dependency;
    }
}
