package feed2;

public final class EmptyDataItem extends CardItem {
    protected EmptyDataItem() {
        // Holds no Card and can only be created from inside feed2.
        super(false, null);
    }
}
