package userprops;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps.
 */
public class UserPropertiesProvider {
    public final app.storage.UserStorage userStorage;

    public UserPropertiesProvider(app.storage.UserStorage userStorage) {
        this.userStorage = userStorage;
    }
}
