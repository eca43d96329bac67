/*
 * Feed item wrapping a FlatCardConfig, keyed by its id and equal when the configs are equal.
 */
package feed2;

import co.sylavik.shared.ruleengine.data.FlatCardConfig;

public final class FlatCardItem extends FeedItem {
    public final FlatCardConfig card;

    public FlatCardItem(FlatCardConfig card) {
        this.card = card;
    }

    /**
     * Dereferences card, so unlike equals this needs a non-null config.
     */
    @Override
    public final String getKey() {
        return "FlatCard_" + card.getId();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FlatCardItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        FlatCardConfig otherCard = ((FlatCardItem) o).card;
        return card != null ? card.equals(otherCard) : otherCard == null;
    }
}
