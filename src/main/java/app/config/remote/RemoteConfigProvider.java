package app.config.remote;

/**
 * Built by app.services.factory.ServiceFactory with the dependencies it keeps.
 */
public class RemoteConfigProvider {
    private final Object dependency;
    /** Yields the remote config this provider was built with. */
    public final je0.a_2<Object> mainProvider;

    public RemoteConfigProvider(Object dependency) {
        this.dependency = dependency;
        this.mainProvider = () -> dependency;
    }
}
