/*
 * Turns a failed script run into a logged ScriptException, with caseIndex picking the log tag: 0
 * for the welcome header, 1 for the single journal prompt, 2 for any script, any other value for
 * notifications. Each branch formats the failure, logs it with Ln.wtf and throws ScriptException
 * with the error as cause, so apply never returns.
 */
package scripts;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.manager.ScriptException;

import app.function.Mapper;

import remoteconfig.RemoteConfig;

public final class ScriptFailureLogger implements Mapper {
    public final int caseIndex;
    public final RemoteConfig.ScriptKey script;

    public ScriptFailureLogger(RemoteConfig.ScriptKey scriptKey, int caseIndex) {
        this.caseIndex = caseIndex;
        this.script = scriptKey;
    }

    @Override
    public final Object apply(Object obj) {
        // Values above 2 and negative values all fall to the default notification tag.
        switch (this.caseIndex) {
            case 0:
                RemoteConfig.ScriptKey scriptKey = this.script;
                Throwable error = (Throwable) obj;
                // Example: key "x" and message "bad" give "Failed to execute scriptName=[x],
                // error=[bad]"; %1s is a width, not a position.
                String format = String.format("Failed to execute scriptName=[%1s], error=[%2s]", scriptKey.key, error.getMessage());
                Ln.wtf("WelcomeHeaderScriptExecutor", error, format);
                // Case 0 pairs with WelcomeHeaderScriptExecutor, whose log tag is the same string.
                throw new ScriptException(format, error);
            case 1:
                RemoteConfig.ScriptKey scriptKey2 = this.script;
                Throwable error2 = (Throwable) obj;
                String format2 = String.format("Failed to execute scriptName=[%1s], error=[%2s]", scriptKey2.key, error2.getMessage());
                Ln.wtf("WriteInJournalSinglePromptScriptExecutor", error2, format2);
                throw new ScriptException(format2, error2);
            case 2:
                RemoteConfig.ScriptKey scriptKey3 = this.script;
                Throwable error3 = (Throwable) obj;
                String format3 = String.format("Failed to execute scriptName=[%1s], error=[%2s]", scriptKey3, error3.getMessage());
                Ln.wtf("AnyScriptContentManager", error3, format3);
                throw new ScriptException(format3, error3);
            default:
                RemoteConfig.ScriptKey scriptKey4 = this.script;
                Throwable error4 = (Throwable) obj;
                String format4 = String.format("Failed to execute scriptName=[%1s], error=[%2s]", scriptKey4.key, error4.getMessage());
                Ln.wtf("NotificationContentManager", error4, format4);
                throw new ScriptException(format4, error4);
        }
    }
}
