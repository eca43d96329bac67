package version;

import java.util.function.Function;

import app.circle.OwnedCircle;

/**
 * A mapping chosen by kind. camera.impl.ActionDispatcher 14 maps the sorted joined circles with
 * kind 15 to their configs, the list the aggregated feed's circle list shows.
 */
public final class MapFunctions implements Function<Object, Object> {
    public final int kind;

    public MapFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        if (this.kind == 15) {
            return ((OwnedCircle) value).config;
        }
        throw new IllegalStateException("Unknown mapping " + this.kind);
    }
}
