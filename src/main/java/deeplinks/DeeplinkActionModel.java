package deeplinks;

import app.model.Marker;

/**
 * An action of a screen that opens a deeplink: name is the label it is tracked and shown under,
 * deeplink the link it opens (null or empty: nothing to open).
 */
public final class DeeplinkActionModel implements Marker {
    public final String name;
    public final String deeplink;
    /** Whether the screen closes once the link is opened. */
    public final boolean closeScreenOnTap;

    public DeeplinkActionModel(String name, String deeplink, boolean closeScreenOnTap) {
        this.name = name;
        this.deeplink = deeplink;
        this.closeScreenOnTap = closeScreenOnTap;
    }
}
