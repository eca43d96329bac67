package preferences;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps.
 */
public class StubPreference {
    public final int kind;

    public StubPreference(int kind) {
        this.kind = kind;
    }
}
