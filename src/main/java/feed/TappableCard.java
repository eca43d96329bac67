package feed;

/**
 * A Today card whose tap the Today screen reports to its host (TodayView.notifyCardTap).
 */
public interface TappableCard {
}
