package app.builders;

/**
 * Built by app.factories2.ServiceProvider with the dependencies it keeps.
 */
public class StoreBuilder {
    private final int value;

    public StoreBuilder(int value) {
        this.value = value;
    }
}
