package version;

import java.util.function.Function;

/**
 * A mapping chosen by kind. camera.impl.ActionDispatcher 14 maps the sorted circles with kind 15
 * for the aggregated feed's circle list; no caller shows what that mapping gives (the circles are
 * sorted first with CircleListPresenter.DEFAULT_SORTER, whose order is not written either), so no
 * kind is written yet.
 */
public final class MapFunctions implements Function<Object, Object> {
    public final int kind;

    public MapFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        throw new IllegalStateException("Unknown mapping " + this.kind);
    }
}
