/*
 * Holds a backend functions client and the user storage in public final fields that the
 * constructor sets once; the class itself does nothing with either.
 */
package experiments;

/**
 * Built by app.factories.DataProviderFactory2 with the dependencies it keeps.
 */
public class ExperimentsApi {
    public final co.sylavik.shared.data.source.remote.BackendFunctionsApi backendFunctionsApi;
    public final app.storage.UserStorage userStorage;

    public ExperimentsApi(co.sylavik.shared.data.source.remote.BackendFunctionsApi backendFunctionsApi, app.storage.UserStorage userStorage) {
        this.backendFunctionsApi = backendFunctionsApi;
        this.userStorage = userStorage;
    }
}
