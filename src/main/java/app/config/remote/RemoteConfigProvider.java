package app.config.remote;

/**
 * Built by app.services.factory.ServiceFactory with the dependencies it keeps.
 */
public class RemoteConfigProvider {
    private final Object dependency;

    public RemoteConfigProvider(Object dependency) {
        this.dependency = dependency;
    }
}
