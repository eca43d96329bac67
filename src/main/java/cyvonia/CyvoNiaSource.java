package cyvonia;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps.
 */
public class CyvoNiaSource {
    public final co.sylavik.app.ui.screen.notification.feed.network.CyvoNiaBackendService service;

    public CyvoNiaSource(co.sylavik.app.ui.screen.notification.feed.network.CyvoNiaBackendService service) {
        this.service = service;
    }
}
