/*
 * Turns the content manager's task into a plain call. apply waits on the task, then either
 * rethrows its error or returns its result.
 */
package scriptrun;

import app.congrat.NotificationContentManager;
import app.function.Callback;
import app.task.Task2;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.ruleengine.data.NotificationContent;
import remoteconfig.RemoteConfig;

import org.joda.time.DateTime;

/**
 * Runs a ritual reminder's remote script and waits for the notification content it gives. A
 * failing script throws, so the caller's Attempt records the failure.
 */
public final class ScriptContentCall implements Callback<NotificationContent> {
    public final NotificationContentManager contentManager;
    public final RemoteConfig.ScriptKey scriptKey;
    public final DateTime now;
    public final Ritual ritual;
    public final String script;

    public ScriptContentCall(NotificationContentManager contentManager, RemoteConfig.ScriptKey scriptKey, DateTime now,
                             Ritual ritual, String script) {
        this.contentManager = contentManager;
        this.scriptKey = scriptKey;
        this.now = now;
        this.ritual = ritual;
        this.script = script;
    }

    @Override
    public NotificationContent apply() throws Exception {
        // The content is asked for at the time captured at construction, not the time apply runs.
        Task2<NotificationContent> task = contentManager.getNotificationContent(scriptKey, ritual, now);
        task.waitForCompletion();
        // The fault check comes only after the wait, so the task has finished before its state is
        // read.
        if (task.isFaulted()) {
            // The task's own error is rethrown unwrapped, so the caller sees the original
            // exception type.
            throw task.getError();
        }
        return task.getResult();
    }
}
