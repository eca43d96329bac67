/*
 * Carries a user storage and an identity graph in public final fields that the constructor sets
 * once and nothing changes afterwards.
 */
package co.sylavik.app.log;

/**
 * Built by app.factories.DataProviderFactory2 with the dependencies it keeps.
 */
public class CrashlyticsTree {
    public final app.storage.UserStorage userStorage;
    public final analytics.IdentityGraph identityGraph;

    /**
     * Neither argument is checked, so a null is stored as it is given.
     */
    public CrashlyticsTree(app.storage.UserStorage userStorage, analytics.IdentityGraph identityGraph) {
        this.userStorage = userStorage;
        this.identityGraph = identityGraph;
    }
}
