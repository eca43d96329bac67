package events;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps.
 */
public class BackendEventsSource {
    public final co.sylavik.app.data.source.remote.BackendEventsService service;

    public BackendEventsSource(co.sylavik.app.data.source.remote.BackendEventsService service) {
        this.service = service;
    }
}
