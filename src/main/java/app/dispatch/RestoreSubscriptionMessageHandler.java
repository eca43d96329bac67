package app.dispatch;

import app.callbacks3.ActionDispatcher;
import app.fcm.UserTargetedFcmMessageHandler;
import app.storage.UserStorage;

import co.sylavik.app.ui.screen.ForegroundActivityTracker;

import java.util.Map;

/**
 * A push that asks the current user's web subscription to be restored: the restore runs on the
 * push's own (background) thread and, once restored, the activity in the foreground says so
 * (callbacks3.ActionDispatcher 20). The action name "RESTORE_SUBSCRIPTION" is derived from the
 * handler's name, as DispatchCoordinator reads its action (no constant held it).
 */
public final class RestoreSubscriptionMessageHandler extends UserTargetedFcmMessageHandler {
    public final WebSubscriptionRestorer subscriptionManager;
    public final ForegroundActivityTracker activityTracker;

    public RestoreSubscriptionMessageHandler(UserStorage session, WebSubscriptionRestorer subscriptionManager,
            ForegroundActivityTracker activityTracker) {
        super(session);
        this.subscriptionManager = subscriptionManager;
        this.activityTracker = activityTracker;
    }

    @Override
    public boolean handle(String topic, Map<String, String> data) {
        if (!"RESTORE_SUBSCRIPTION".equals(data.get("ACTION")) || !isTargetedAtCurrentUser(data)) {
            return false;
        }
        new ActionDispatcher(this, 20).run();
        return true;
    }
}
