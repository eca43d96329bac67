/*
 * Keeps the traits source, the traits builder and the remote side together. All three are final
 * fields set once by the constructor, and none is read here.
 */
package app.traits;

/**
 * Built by app.factories.DomainProviderFactory with the dependencies it keeps.
 */
public class UserTraitsSync {
    public final app.analytics.TraitsSource traitsSource;
    public final app.analytics.UserTraitsBuilder userTraitsBuilder;
    public final app.traits.TraitsRemote traitsRemote;

    public UserTraitsSync(app.analytics.TraitsSource traitsSource, app.analytics.UserTraitsBuilder userTraitsBuilder, app.traits.TraitsRemote traitsRemote) {
        this.traitsSource = traitsSource;
        this.userTraitsBuilder = userTraitsBuilder;
        this.traitsRemote = traitsRemote;
    }
}
