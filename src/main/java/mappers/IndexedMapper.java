package mappers;

import java.util.Collection;
import java.util.function.Function;

/**
 * Merged mapping function of several call sites, picked by kind. Kind 23 streams the elements of
 * a collection, for flatMap over the tutorial registry's element lists.
 */
public final class IndexedMapper implements Function {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (kind) {
            case 23:
                return ((Collection) obj).stream();
            default:
                throw new IllegalStateException("Unknown IndexedMapper kind " + kind);
        }
    }
}
