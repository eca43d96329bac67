/*
 * Queues a RefreshBackendEventsOperation when a data message carries ACTION REFRESH_BACKEND_EVENTS
 * and is addressed to the current user; any other message returns false.
 */
package app.fcm;

import androidx.compose.ui.platform.b2_2;

import app.storage.UserStorage;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.RefreshBackendEventsOperation;

import java.util.Map;

public final class RefreshBackendEventsFcmMessageHandler extends UserTargetedFcmMessageHandler {

    public final OperationScheduler operationQueue;

    public RefreshBackendEventsFcmMessageHandler(UserStorage userStorage, OperationScheduler operationQueue) {
        super(userStorage);
        this.operationQueue = operationQueue;
    }

    @Override
    public final boolean handle(String topic, Map<String, String> data) {
        String action = data.get("ACTION");
        if (!b2_2.t0(action) || !action.equals("REFRESH_BACKEND_EVENTS")) {
            return false;
        }

        // The action check runs first, so messages with a different action are refused without
        // USER_ID ever being read.
        if (!isTargetedAtCurrentUser(data)) {
            return false;
        }

        RefreshBackendEventsOperation refreshBackendEventsOperation = RefreshBackendEventsOperation.create();
        operationQueue.enqueue(refreshBackendEventsOperation);
        return true;
    }
}
