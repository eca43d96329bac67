package cards;

/**
 * A Today card's progress as the presenter hands it to TodayView.showCardProgress. Nothing builds one yet and
 * the view reads no member of it, so it carries none.
 */
public final class CardProgress {
}
