package notifications;

/**
 * A side effect that asks the screen for a runtime permission.
 */
public interface PermissionEffect {

    enum Action implements PermissionEffect {
        ASK_FOR_NOTIFICATION_PERMISSION
    }
}
