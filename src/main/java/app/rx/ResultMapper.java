package app.rx;

import functional.Function2;
import reactive.ReactiveSource;

public final class ResultMapper implements Function2 {
    @Override
    public final Object apply(Object obj) {
        // Throws ClassCastException for any argument that is not an Operation.
        ReactiveSource.Operation operation = (ReactiveSource.Operation) obj;
        // The registered hook is looked up; the operation passes through unchanged.
        PluginRegistry.INSTANCE.getSingleHook();
        return operation;
    }
}
