package cardmodel;

import app.editorial3.EditorialCardItem;

/** A row of the editorial list that shows one card with its number in the list. */
public final class NumberedCardItem {
    public final EditorialCardItem card;
    public final int number;

    public NumberedCardItem(EditorialCardItem card, int number) {
        this.card = card;
        this.number = number;
    }
}
