package collectors;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps.
 */
public class EventCollector {
    public final java.util.List events;

    public EventCollector(java.util.List events) {
        this.events = events;
    }
}
