package cards;

/**
 * A Today card's footer as the presenter hands it to TodayView.showCardFooter. Nothing builds one yet and
 * the view reads no member of it, so it carries none.
 */
public final class CardFooter {
}
