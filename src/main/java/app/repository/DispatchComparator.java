package app.repository;

/**
 * Built by app.factories2.DispatchCallable with the dependencies it keeps.
 */
public class DispatchComparator {
    private final int value;

    public DispatchComparator(int value) {
        this.value = value;
    }
}
