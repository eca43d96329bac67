package flatteners;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Stream flattenings picked by kind. Kind 7 (backup.ActionDispatcher 17) streams the elements of a
 * list.
 */
public final class FlatMapper implements Function<Object, Stream> {
    public final int kind;

    public FlatMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Stream apply(Object object) {
        switch (kind) {
            case 7:
                return ((List) object).stream();
            default:
                throw new IllegalStateException("FlatMapper: no flattening for kind " + kind);
        }
    }
}
