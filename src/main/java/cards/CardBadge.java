package cards;

/**
 * A Today card's badge as the presenter hands it to TodayView.showCardBadge. Nothing builds one yet and
 * the view reads no member of it, so it carries none.
 */
public final class CardBadge {
}
