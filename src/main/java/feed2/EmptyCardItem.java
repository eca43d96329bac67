package feed2;

/**
 * Card item with no underlying card; its constructor is protected.
 */
public final class EmptyCardItem extends CardItem {
    protected EmptyCardItem() {
        super(false, null);
    }
}
