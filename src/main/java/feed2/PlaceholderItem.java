package feed2;

public final class PlaceholderItem extends CardItem {
    /**
     * Holds no Card. The constructor is protected on a final class, so only code inside feed2 can
     * create one.
     */
    protected PlaceholderItem() {
        super(false, null);
    }
}
