package notificationalertui;

/**
 * What the notification alert step's screen reports: the user asked to turn notifications on, or
 * skipped the step.
 */
public interface NotificationAlertViewActions {

    void onEnableNotificationsClicked();

    void onSkipClicked();
}
