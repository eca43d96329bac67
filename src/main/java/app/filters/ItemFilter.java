package app.filters;

/**
 * Built by app.inappmessage.UseCaseTask with the dependencies it keeps.
 */
public class ItemFilter {
    private final int value;
    private final Object dependency;
    private final Object dependency2;

    public ItemFilter(int value, Object dependency, Object dependency2) {
        this.value = value;
        this.dependency = dependency;
        this.dependency2 = dependency2;
    }
}
