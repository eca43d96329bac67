package app.holder;

/**
 * What a button hands to its click listener: the payload the screen handles when the button is
 * pressed (the interstitial's negative button holds its Marker here).
 */
public final class ClickHolder {
    public final Object payload;

    public ClickHolder(Object payload) {
        this.payload = payload;
    }
}
