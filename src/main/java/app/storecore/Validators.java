package app.storecore;

/**
 * Built by app.factories2.ServiceProvider with the dependencies it keeps.
 */
public class Validators<T> {
    private final Object dependency;

    public Validators(Object dependency) {
        this.dependency = dependency;
    }
}
