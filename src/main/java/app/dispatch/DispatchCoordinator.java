package app.dispatch;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class DispatchCoordinator {
    private final app.storage.UserStorage userStorage;
    private final app.async.PurchaseRestoreManager purchaseRestoreManager;
    private final app.navigation.ActivityRouter activityRouter;

    public DispatchCoordinator(app.storage.UserStorage userStorage, app.async.PurchaseRestoreManager purchaseRestoreManager, app.navigation.ActivityRouter activityRouter) {
        this.userStorage = userStorage;
        this.purchaseRestoreManager = purchaseRestoreManager;
        this.activityRouter = activityRouter;
    }
}
