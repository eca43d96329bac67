package journal;

import java.util.function.Function;

/**
 * The map value of a stream element, picked by kind. Kind 0: the element itself (a journal config
 * under its key).
 */
public final class JournalValueFunction implements Function<Object, Object> {
    public final int kind;

    public JournalValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                return value;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
