package feed;

/**
 * A Today item the Today screen syncs on request (TodayView.syncItem).
 */
public interface SyncableItem {
}
