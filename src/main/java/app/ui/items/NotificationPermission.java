package app.ui.items;

/**
 * Whether the user lets the app post notifications: granted, refused, or not asked yet.
 */
public enum NotificationPermission {
    AUTHORIZED,
    DENIED,
    NOT_DETERMINED
}
