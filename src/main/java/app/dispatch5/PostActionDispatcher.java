package app.dispatch5;

/**
 * Built by app.deferred.DeferredPostPresenter with the dependencies it keeps.
 */
public class PostActionDispatcher {
    private final int value;
    private final Object dependency;
    private final Object dependency2;
    private final Object dependency3;

    public PostActionDispatcher(int value, Object dependency, Object dependency2, Object dependency3) {
        this.value = value;
        this.dependency = dependency;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
    }
}
