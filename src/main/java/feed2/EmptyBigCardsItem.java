package feed2;

/**
 * Carries no card stack. Any two instances compare equal, since both stacks are null and hidden is
 * always false.
 */
public final class EmptyBigCardsItem extends TodayEditorialBigCardsItem {
    protected EmptyBigCardsItem() {
        super(null);
    }

}
