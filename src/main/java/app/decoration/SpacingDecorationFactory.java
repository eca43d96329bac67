package app.decoration;

/**
 * Built by app.factories2.DispatchCallable with the dependencies it keeps.
 */
public class SpacingDecorationFactory {
    private final int value;

    public SpacingDecorationFactory(int value) {
        this.value = value;
    }
}
