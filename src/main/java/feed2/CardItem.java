/*
 * Base for feed items that wrap a Card. The card's creation time and the dismissal flag go up to
 * TimedItem. Availability follows the card's dismiss column, and the key comes from the card's row
 * id.
 */
package feed2;

import co.sylavik.shared.data.Card;

public abstract class CardItem extends TimedItem {

    /**
     * Underlying card.
     */
    public final Card entity;

    public CardItem(boolean dismissal, Card entity) {
        super(entity.getCreatedAt(), dismissal);
        this.entity = entity;
    }

    /**
     * Determines if this card item can currently be dismissed by the user.
     */
    @Override
    public boolean isAvailable() {
        return entity.get(Card.canDismissColumn);
    }

    @Override
    public String getKey() {
        // Row id 7 gives Card_7, so card subclasses wrapping the same row share a key, while
        // equals still tells them apart by class.
        return "Card_" + entity.getRowIdValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent's state must also match before the wrapped cards are compared.
        if (!super.equals(o)) return false;

        CardItem that = (CardItem) o;
        return entity.equals(that.entity);
    }
}
