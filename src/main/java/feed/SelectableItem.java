package feed;

/**
 * A Today item whose selection the Today screen reports to its host (TodayView.notifyItemSelected).
 */
public interface SelectableItem {
}
