package interests;

/**
 * The header of the pick-interest list (layout_pick_interest_header).
 */
public class InterestHeaderItem {
}
