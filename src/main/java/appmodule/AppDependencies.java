package appmodule;

import kotlin.Lazy;
import kotlin.LazyKt;

import report.ErrorReporter;

/** Application-wide values made once, on first use. */
public final class AppDependencies {
    public static final Lazy<ErrorReporter> errorReporter = LazyKt.lazy(ErrorReporter::new);

    private AppDependencies() {
    }
}
