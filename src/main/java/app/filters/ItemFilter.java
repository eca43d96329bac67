package app.filters;

import java.util.function.Predicate;

/**
 * Predicate built by app.inappmessage.UseCaseTask with the dependencies it keeps, and by
 * batch.ItemProcessor (kind 21, over the item ids it is given); {@code value} selects the test.
 * No call site shows what a kind tests, so every kind throws.
 */
public class ItemFilter implements Predicate<Object> {
    private final int value;
    private final Object dependency;
    private final Object dependency2;

    public ItemFilter(int value, Object dependency, Object dependency2) {
        this.value = value;
        this.dependency = dependency;
        this.dependency2 = dependency2;
    }

    public ItemFilter(Object dependency, int value) {
        this(value, dependency, null);
    }

    @Override
    public boolean test(Object item) {
        switch (value) {
            default:
                throw new IllegalStateException("Unknown ItemFilter kind " + value);
        }
    }
}
