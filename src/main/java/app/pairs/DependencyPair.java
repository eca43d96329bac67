/*
 * Bundles a DeepLinkRouter with a UriParser so both can be passed around as one immutable value.
 */
package app.pairs;

import app.dailycheck.DeepLinkRouter;

import uriparse.UriParser;

public final class DependencyPair {
    public final DeepLinkRouter primary;
    public final UriParser secondary;

    public DependencyPair(DeepLinkRouter primary, UriParser secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
