package logging;

import android.content.Context;
import android.util.Log;

import java.util.function.Consumer;

import app.storage.Storage;

import co.sylavik.shared.Ln;

/**
 * What the application plants into Ln for its own builds: a logcat tree, and the crash reporter
 * with the settings that switch it.
 */
public final class LoggingConfig {
    /** Writes each line to logcat. */
    public static final class LogcatTree extends Ln.Tree {
        @Override
        public void log(int priority, String tag, String message, Throwable t) {
            String text = message == null ? "" : message;
            if (t != null) {
                text = text + '\n' + Log.getStackTraceString(t);
            }
            Log.println(priority, tag == null ? "SylaVik" : tag, text);
        }
    }

    public final Context context;
    public final Ln.Tree logTree;
    public final Consumer<Throwable> reporter;
    public final Storage settings;

    public LoggingConfig(Context context, Ln.Tree logTree, Consumer<Throwable> reporter, Storage settings) {
        this.context = context;
        this.logTree = logTree;
        this.reporter = reporter;
        this.settings = settings;
    }
}
