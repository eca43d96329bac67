package app.progress;

/**
 * Built by app.services.factory.ServiceFactory with the dependencies it keeps.
 */
public class AnimateProgressListener {
    private final Object dependency;

    public AnimateProgressListener(Object dependency) {
        this.dependency = dependency;
    }
}
