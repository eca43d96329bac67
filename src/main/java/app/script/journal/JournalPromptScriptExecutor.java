/*
 * Fetches the remote value "script_write_in_journal_prompt", runs it as a CoachingTask inside an
 * Attempt with ScriptFailureLogger as the recovery, and returns the resulting
 * WriteInJournalPrompt. An absent value, a value that b2_2.v0 accepts, or any exception yields an
 * empty Optional; exceptions are logged as warnings under TAG.
 */
package app.script.journal;

import androidx.compose.ui.platform.b2_2;

import app.result.Attempt;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.lorvitro.domain.model.WriteInJournalPrompt;
import co.sylavik.shared.ruleengine.ConfigReader;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.util.RuntimeAssert;

import coaching2.CoachingTask;

import java.util.Optional;

import org.joda.time.DateTime;

import remoteconfig.RemoteConfig;

import text.TextFormatter;

import scripts.ScriptFailureLogger;

public final class JournalPromptScriptExecutor extends ConfigReader {

    /**
     * The tag text differs from the class name; getLogTag returns it.
     */
    private static final String TAG = "WriteInJournalSinglePromptScriptExecutor";

    public final TextFormatter textFormatter;

    public JournalPromptScriptExecutor(RemoteConfig remoteConfig,
                                       TextFormatter textFormatter,
                                       RuleEngine ruleEngine,
                                       EngineContext engineContext) {
        super(remoteConfig, ruleEngine, engineContext);
        this.textFormatter = textFormatter;
    }

    @Override
    public final String getLogTag() {
        return TAG;
    }

    public final Optional<WriteInJournalPrompt> fetchWriteInJournalPrompt(DateTime dateTime) {
        final RemoteConfig.ScriptKey scriptToExecute = RemoteConfig.ScriptKey.WRITE_IN_JOURNAL_PROMPT;

        try {
            // This check sits inside the try, so an exception it throws is logged and yields empty
            // like any other failure.
            RuntimeAssert.assertInBackground();
            final Optional<String> value = readConfigValue("script_write_in_journal_prompt");
            if (value.isPresent() && !b2_2.v0(value.get())) {
                // Optional.of throws on a null result and the cast throws on a wrong type; both
                // land in the catch below and give empty.
                return Optional.of((WriteInJournalPrompt)
                        Attempt.of(new CoachingTask(this, null, dateTime, value.get(), 5))
                                .recover(new ScriptFailureLogger(scriptToExecute, 1))
                                .getOrThrow());
            }
        } catch (Exception e) {
            Ln.w(TAG, "Error in Script", e);
        }

        return Optional.empty();
    }
}
