package share.ui;

/**
 * Built by deeplink.DeepLinkHandlerPresenter with the dependencies it keeps.
 */
public class ShareTask {
    private final Object dependency;
    private final Object dependency2;
    private final Object dependency3;
    private final Object dependency4;
    private final int value;

    public ShareTask(Object dependency, Object dependency2, Object dependency3, Object dependency4, int value) {
        this.dependency = dependency;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.value = value;
    }
}
