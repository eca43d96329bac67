package feed;

/**
 * A reminder the Today screen asks the user to confirm (TodayView.showConfirmDialog).
 */
public interface ReminderItem {
}
