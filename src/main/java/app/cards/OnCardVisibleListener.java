package app.cards;

import app.editorial3.EditorialCardItem;

/**
 * Told each time an editorial card is bound, so the card's impression can be reported. The
 * editorial adapters call it on every bind, so a card scrolled back into view is reported again.
 */
public interface OnCardVisibleListener {
    void onCardVisible(EditorialCardItem cardItem);
}
