package notificationalert;

/**
 * The onboarding step that shows the notification alert; its mapper turns the step's alert into
 * the screen's content.
 */
public final class NotificationAlertStep {
    public final NotificationAlertMapper mapper;

    public NotificationAlertStep(NotificationAlertMapper mapper) {
        this.mapper = mapper;
    }
}
