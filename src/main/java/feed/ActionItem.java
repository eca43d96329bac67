package feed;

/**
 * A Today item carrying an action the Today screen hands to its host (TodayView.notifyItemAction,
 * notifyHomeAction, notifyNotificationAction).
 */
public interface ActionItem {
}
