package feed2;

public final class AlwaysVisibleCardItem extends CardItem {
    /**
     * Available regardless of any card flag or constructor argument.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    protected AlwaysVisibleCardItem() {
        super(false, null);
    }

}
