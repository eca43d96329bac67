package app.events;

import app.cards.OnCardVisibleListener;
import app.editorial3.EditorialCardItem;

/**
 * An editorial card event sink (app.camera.CallbackDispatcher handles it and ignores the card). It
 * is the card-visible listener the stacked card buttons list takes: a visible card is its event.
 */
public interface EventHandler extends OnCardVisibleListener {
    void onEvent(EditorialCardItem item);

    @Override
    default void onCardVisible(EditorialCardItem cardItem) {
        onEvent(cardItem);
    }
}
