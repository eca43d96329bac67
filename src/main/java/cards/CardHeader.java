package cards;

/**
 * A Today card's header as the presenter hands it to TodayView.showCardHeader. Nothing builds one yet and
 * the view reads no member of it, so it carries none.
 */
public final class CardHeader {
}
