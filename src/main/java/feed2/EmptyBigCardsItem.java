package feed2;

import app.editorial3.EditorialCardStack;

/**
 * A SMALL collection's row: its card stack shown as one row of small cards
 * (EditorialSmallCardCollectionViewHolder). Equal only to another small row of an equal stack.
 */
public final class EmptyBigCardsItem extends TodayEditorialBigCardsItem {
    public EmptyBigCardsItem(EditorialCardStack cards) {
        super(cards);
    }

}
