package functions;

import java.util.Collection;
import java.util.function.Function;

/**
 * Merged function of several call sites, picked by kind. Kind 11 streams the elements of a
 * collection, for flatMap over the tutorial registry's element lists. Kind 24 hands the value on
 * as it is (the challenges mapped by their id in camera2.DispatchingCallback 9).
 */
public final class IndexedFunction implements Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (kind) {
            case 11:
                return ((Collection) obj).stream();
            case 24:
                return obj;
            default:
                throw new IllegalStateException("Unknown IndexedFunction kind " + kind);
        }
    }
}
