package failures;

import app.function.Mapper;
import co.sylavik.shared.Ln;

/**
 * Recovery of a script run that failed, selected by {@code kind}. 15: logs the failure with the
 * script's name and passes the error on, so the caller gives no screen.
 */
public final class ScriptErrorRecovery implements Mapper {
    public final String scriptName;
    public final int kind;

    public ScriptErrorRecovery(String scriptName, int kind) {
        this.scriptName = scriptName;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object failure) throws Exception {
        switch (kind) {
            case 15:
                Throwable error = (Throwable) failure;
                Ln.e("ScriptErrorRecovery", error, "Error running script %s", scriptName);
                if (error instanceof Exception) {
                    throw (Exception) error;
                }
                throw new RuntimeException(error);
            default:
                throw new IllegalStateException("Unknown recovery " + kind);
        }
    }
}
