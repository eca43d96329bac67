package interests;

/**
 * An interest card of the pick-interest list (card_pick_interest).
 */
public class InterestCardItem {
}
