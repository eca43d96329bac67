package crash;

import android.util.Log;

import java.util.function.Consumer;

import app.storage.Storage;

import co.sylavik.shared.Ln;

/**
 * Sends the errors logged through Ln, with their exceptions, to the crash reporter, unless crash
 * reporting is switched off in the settings.
 */
public final class CrashReportingTree extends Ln.Tree {
    static final String KEY_ENABLED = "crashReportingEnabled";

    public final Consumer<Throwable> reporter;
    public final Storage settings;

    public CrashReportingTree(Consumer<Throwable> reporter, Storage settings) {
        this.reporter = reporter;
        this.settings = settings;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if (priority < Log.ERROR || !settings.getBoolean(KEY_ENABLED, true)) {
            return;
        }
        reporter.accept(t != null ? t : new Exception(tag + ": " + message));
    }
}
