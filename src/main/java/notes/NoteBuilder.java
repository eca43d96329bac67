package notes;

import androidx.compose.ui.platform.b2_2;

import app.callbacks3.ComputeTask;
import app.result.Attempt;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.data.NoteContent;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.Optional;

import org.joda.time.DateTime;

import remoteconfig.RemoteConfig;

import scripts.ScriptFailureLogger;

import text.TextFormatter;

/**
 * Builds a habit's note (its title and prefilled text) by running the ritual-note script of the
 * remote config; ComputeTask 9 runs the script and formats what it wrote.
 */
public final class NoteBuilder {

    private static final String TAG = "NoteBuilder";

    public final RemoteConfig remoteConfig;
    public final RuleEngine ruleEngine;
    public final EngineContext engineContext;
    public final TextFormatter formatter;

    public NoteBuilder(RemoteConfig remoteConfig, RuleEngine ruleEngine, EngineContext engineContext, TextFormatter formatter) {
        this.remoteConfig = remoteConfig;
        this.ruleEngine = ruleEngine;
        this.engineContext = engineContext;
        this.formatter = formatter;
    }

    /**
     * The note the script gives for the habit at that time, or empty when there is no script or
     * it fails.
     */
    public final Optional<NoteContent> findNoteContent(String habitId, DateTime dateTime) {
        RemoteConfig.ScriptKey scriptKey = RemoteConfig.ScriptKey.RITUAL_NOTE;
        try {
            RuntimeAssert.assertInBackground();
            String script = remoteConfig.getString("script_ritual_note");
            if (!b2_2.v0(script)) {
                return Optional.of((NoteContent) Attempt.of(new ComputeTask(this, habitId, dateTime, script, 9))
                        .recover(new ScriptFailureLogger(scriptKey, 1))
                        .getOrThrow());
            }
        } catch (Exception e) {
            Ln.w(TAG, "Error in Script", e);
        }
        return Optional.empty();
    }
}
