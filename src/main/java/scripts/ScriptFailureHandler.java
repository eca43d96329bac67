/*
 * Turns a failed script run into a logged ScriptException, with caseIndex choosing the log tag: 0
 * for the home top image, 1 for notes, any other value for ritual congrats. Every branch builds
 * the same message from the script key and error text, logs it with Ln.wtf and throws, so apply
 * never returns a value.
 */
package scripts;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.manager.ScriptException;

import app.congrat.RitualCongratContentManager;

import app.function.Mapper;

import java.util.List;

import remoteconfig.RemoteConfig;

public final class ScriptFailureHandler implements Mapper {
    public final int caseIndex;
    public final RemoteConfig.ScriptKey script;

    public ScriptFailureHandler(RemoteConfig.ScriptKey scriptKey, int caseIndex) {
        this.caseIndex = caseIndex;
        this.script = scriptKey;
    }

    @Override
    public final Object apply(Object obj) {
        // Example: caseIndex 1 with key "abc" and an error whose message is "boom" logs "Failed to
        // execute scriptName=[abc], error=[boom]" under the NoteScriptExecutor tag.
        switch (this.caseIndex) {
            case 0:
                RemoteConfig.ScriptKey scriptKey = this.script;
                Throwable error = (Throwable) obj;
                // %1s and %2s are minimum widths of one, not argument positions, so values print
                // unpadded; a null message prints as null.
                String format = String.format("Failed to execute scriptName=[%1s], error=[%2s]", scriptKey.key, error.getMessage());
                Ln.wtf("HomeTopImageScriptExecutor", error, format);
                // The original error stays attached as the cause of the thrown exception.
                throw new ScriptException(format, error);
            case 1:
                RemoteConfig.ScriptKey scriptKey2 = this.script;
                Throwable error2 = (Throwable) obj;
                String format2 = String.format("Failed to execute scriptName=[%1s], error=[%2s]", scriptKey2.key, error2.getMessage());
                Ln.wtf("NoteScriptExecutor", error2, format2);
                throw new ScriptException(format2, error2);
            default:
                RemoteConfig.ScriptKey scriptKey3 = this.script;
                Throwable error3 = (Throwable) obj;
                List<String> list = RitualCongratContentManager.hiddenHeaders;
                String format3 = String.format("Failed to execute scriptName=[%1s], error=[%2s]", scriptKey3.key, error3.getMessage());
                Ln.wtf("RitualCongratContentManager", error3, format3);
                throw new ScriptException(format3, error3);
        }
    }
}
