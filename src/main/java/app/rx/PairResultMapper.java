package app.rx;

import functional.BiFunction;
import reactive.ReactiveSource;

public final class PairResultMapper implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        // Only the second argument is cast to StartAction and returned; the first is ignored.
        ReactiveSource.StartAction source = (ReactiveSource.StartAction) obj2;
        // The registered hook is looked up; the second argument passes through unchanged.
        PluginRegistry.INSTANCE.getSingleHook();
        return source;
    }
}
