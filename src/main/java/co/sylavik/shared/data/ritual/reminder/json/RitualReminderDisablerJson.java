package co.sylavik.shared.data.ritual.reminder.json;

/**
 * One entry of the remote ritual reminder disabler config: the routine whose reminders are turned
 * off while the condition holds, and the notification that may tell the user.
 */
public class RitualReminderDisablerJson {
    private String id;
    private String routine;
    private String condition;
    private boolean notificationSend;
    private String title;
    private String summary;

    public String getId() {
        return id;
    }

    public String getRoutine() {
        return routine;
    }

    public String getCondition() {
        return condition;
    }

    public boolean isNotificationSend() {
        return notificationSend;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }
}
