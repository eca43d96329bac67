package feed2;

/**
 * Card item with no underlying card; its constructor is protected.
 */
public final class PlaceholderCardItem extends CardItem {

    protected PlaceholderCardItem() {
        super(false, null);
    }
}
