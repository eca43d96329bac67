package app.dispatch;

import app.fcm.UserTargetedFcmMessageHandler;

import java.util.Map;

/**
 * Built by app.factories.ManagerFactory as one of its FCM message handlers: a message that asks
 * the current user's purchases to be refreshed restores them. The action name
 * "REFRESH_PURCHASES" is derived from the handler's role (no constant held it).
 */
public class DispatchCoordinator extends UserTargetedFcmMessageHandler {
    private final app.async.PurchaseRestoreManager purchaseRestoreManager;
    private final app.navigation.ActivityRouter activityRouter;

    public DispatchCoordinator(app.storage.UserStorage userStorage, app.async.PurchaseRestoreManager purchaseRestoreManager, app.navigation.ActivityRouter activityRouter) {
        super(userStorage);
        this.purchaseRestoreManager = purchaseRestoreManager;
        this.activityRouter = activityRouter;
    }

    @Override
    public boolean handle(String topic, Map<String, String> data) {
        if (!"REFRESH_PURCHASES".equals(data.get("ACTION")) || !isTargetedAtCurrentUser(data)) {
            return false;
        }
        purchaseRestoreManager.restorePurchase("DispatchCoordinator", 1);
        return true;
    }
}
