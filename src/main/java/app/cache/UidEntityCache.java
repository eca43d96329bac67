package app.cache;

/**
 * Built by app.services.factory.ServiceFactory with the dependencies it keeps.
 */
public class UidEntityCache {
    private final Object dependency;

    public UidEntityCache(Object dependency) {
        this.dependency = dependency;
    }
}
