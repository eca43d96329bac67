/*
 * Runs, checks and shows named scripts for one rule evaluation. Each entry point maps the name to
 * a "script_" key and checks remote config for it, and a missing script is logged through Ln.wtf
 * instead of being run. The static helpers take the contextual object as an explicit argument and
 * reach the services through its namespace field.
 */
package co.sylavik.shared.ruleengine.namespaces;

import app.camera.impl.Strings;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import app.today2.TaskCallable;
import app.today2.TodayCallable;

import java.util.Optional;

import app.tabs.TabsContinuation;

import datetime.DateTimeContext;

import app.task.Task;

import app.functional.GarviDexModel;

public final class ScriptNamespaceContextual implements ScriptNamespace.Contextual {
    public final ScriptNamespace namespace;

    public final DateTimeContext dateTimeContext;

    public ScriptNamespaceContextual(ScriptNamespace scriptNamespace, DateTimeContext dateTimeContext) {
        this.namespace = scriptNamespace;
        this.dateTimeContext = dateTimeContext;
    }

    public static Optional<Screen> findScript(ScriptNamespaceContextual scriptNamespaceContextual, String str) {
        // Asks the content manager for the screen matching the raw name at the bound context's
        // current value. An empty Optional means no screen applies.
        return scriptNamespaceContextual.namespace.anyScriptContentManager.get().getScriptScreen(str, scriptNamespaceContextual.dateTimeContext.get());
    }

    public static void handleScriptResult(ScriptNamespaceContextual scriptNamespaceContextual, String str, Task task) {
        ScriptNamespace scriptNamespace = scriptNamespaceContextual.namespace;
        // This is checked only when the result arrives. If the UI became inactive in the meantime,
        // the script is dropped and recorded in analytics instead of shown.
        if (!scriptNamespace.instantUIHandler.get().isActive()) {
            scriptNamespace.analytics.get().trackScriptDropped(str);
            return;
        }
        // The task result is read only after the active check. It is expected to hold an Optional
        // of Screen, and an empty one shows nothing.
        Optional tResult = (Optional) task.getResult();
        if (tResult.isPresent()) {
            scriptNamespace.instantUIHandler.get().showScreen((Screen) tResult.get());
        }
    }

    public static GarviDexModel runVoidScript(ScriptNamespaceContextual scriptNamespaceContextual, String str) {
        scriptNamespaceContextual.namespace.executeVoidScriptUseCase.get().execute(scriptKey(str));
        // Always returns the shared GarviDexModel.INSTANCE once the execution call returns.
        return GarviDexModel.INSTANCE;
    }

    public static String scriptKey(String str) {
        // For example, the name "welcome" yields "script_welcome". The same key is used for the
        // availability check, the log messages and void execution.
        return Strings.concat("script_", str);
    }

    @Override
    public final void execute(String str) {
        if (!isAvailable(str)) {
            Ln.wtf("ScriptNamespace", "Can't find script for: [%s]", scriptKey(str));
        } else {
            // Nothing here waits on the returned task or inspects its outcome.
            Task.call(new TaskCallable(21, this, str));
        }
    }

    @Override
    public final boolean isAvailable(String str) {
        // Availability rests only on the b2_2.t0 test of the remote-config string stored under the
        // script key. The content manager is not consulted.
        return b2_2.t0(this.namespace.remoteConfig.get().getString(scriptKey(str)));
    }

    @Override
    public final void show(String str) {
        if (!isAvailable(str)) {
            Ln.wtf("ScriptNamespace", "Can't find script for: [%s]", scriptKey(str));
        } else {
            // Look the script screen up, then hand the result to handleScriptResult.
            Task.call(new TodayCallable(10, this, str)).continueWith(new TabsContinuation(5, this, str), Task.UI_THREAD_EXECUTOR, null);
        }
    }
}
