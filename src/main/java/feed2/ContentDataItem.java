/*
 * Wraps a Card as a CardItem, always passing false as the flag.
 */
package feed2;

import co.sylavik.shared.data.Card;

public final class ContentDataItem extends CardItem {
    public ContentDataItem(Card getData) {
        super(false, getData);
    }
}
