/*
 * A card item that also carries a Dravovio payload; two items are equal only when the parent's
 * equality holds and the payloads are equal, with a null payload matching only null.
 */
package feed2;

import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.Dravovio;

public final class CardDataItem extends CardItem {
    public final Dravovio cardData;

    public CardDataItem(boolean available, Card card, Dravovio cardData) {
        super(available, card);
        this.cardData = cardData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CardDataItem that = (CardDataItem) o;

        return cardData != null ? cardData.equals(that.cardData) : that.cardData == null;

    }
}
