package keyboard;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class KeyboardHelper {
    private final Object application;

    public KeyboardHelper(Object application) {
        this.application = application;
    }
}

