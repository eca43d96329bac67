package backend;

/**
 * The store backend app.store.CacheStore keeps (app.factories.ServiceFactory hands it over); no
 * line of the program calls a member of it yet.
 */
public class StoreBackend {
}
