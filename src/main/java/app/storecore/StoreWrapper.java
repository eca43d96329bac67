package app.storecore;

/**
 * Built by app.factories2.ServiceProvider with the dependencies it keeps.
 */
public class StoreWrapper<T> {
    private final Object dependency;

    public StoreWrapper(Object dependency) {
        this.dependency = dependency;
    }
}
