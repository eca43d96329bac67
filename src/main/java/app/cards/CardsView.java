package app.cards;

import feed2.CardDataItem;

/**
 * A screen that shows one card's data.
 */
public interface CardsView {
    void showCardData(CardDataItem item);
}
