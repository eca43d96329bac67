package navigation;

import deeplink.DeepLinkFilter;

/** A type that app.repository.ComponentFactory (case 9) builds from the deepLinkFilter it is handed; no line of the program calls a member of it yet. */
public final class DeepLinkHandler {
    public final DeepLinkFilter deepLinkFilter;

    public DeepLinkHandler(DeepLinkFilter deepLinkFilter) {
        this.deepLinkFilter = deepLinkFilter;
    }
}
