package feed;

/**
 * A ritual's card on the Today screen: the screen syncs it (TodayView.syncRitual) and reports its
 * selection to its host (TodayView.notifyRitualSelected).
 */
public interface RitualCard {
}
