package notifications;

/**
 * Schedules notifications for the home presenter (app.factories.ServiceFactory2, case 5); no line
 * of the program calls a member of it yet.
 */
public class NotificationScheduler {
}
