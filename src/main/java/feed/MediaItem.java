package feed;

/**
 * A Today item with media whose change the Today screen reports to its host
 * (TodayView.notifyMediaChanged).
 */
public interface MediaItem {
}
