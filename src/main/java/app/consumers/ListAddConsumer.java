package app.consumers;

/**
 * Built by app.factories2.ServiceProvider with the dependencies it keeps.
 */
public class ListAddConsumer {
    private final Object dependency;
    private final int value;

    public ListAddConsumer(Object dependency, int value) {
        this.dependency = dependency;
        this.value = value;
    }
}
