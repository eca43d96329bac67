package notificationalert;

/**
 * State of the notification alert screen; changed by building a new content from its builder.
 */
public interface NotificationAlertState {
    NotificationAlertContent.Builder toBuilder();
}
