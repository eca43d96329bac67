package app.rx;

import functional.Function2;
import reactive.ReactiveSource;

public final class ApiResultMapper implements Function2 {
    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException for any argument that is not a StartAction.
        ReactiveSource.StartAction source = (ReactiveSource.StartAction) obj;
        // The registered hook is looked up; the source passes through unchanged.
        PluginRegistry.INSTANCE.getSingleHook();
        return source;
    }
}
