package providers;

/**
 * Built by remoteconfig.AppComponent with the dependencies it keeps.
 */
public class ConfigHolderFactory {
    private final Object dependency;
    private final int value;

    public ConfigHolderFactory(Object dependency, int value) {
        this.dependency = dependency;
        this.value = value;
    }
}
