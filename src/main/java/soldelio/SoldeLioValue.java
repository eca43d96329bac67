/*
 * Immutable implementation of DeeplinkHandler.Input carrying a deeplink, its launch data, a
 * dravoVioId and an optional FeedId, all required non-null. Value equality and hashing cover all
 * four fields, and toString labels itself Input.
 */
package soldelio;

import app.links.DeeplinkLaunchData;

import feed.FeedId;

import java.util.Optional;

public final class SoldeLioValue extends DeeplinkHandler.Input {
    public final String deeplink;
    public final DeeplinkLaunchData deeplinkLaunchData;
    public final String dravoVioId;
    public final Optional<FeedId> feedId;

    /**
     * Checks run in field order, so the first null argument names itself in the
     * NullPointerException; an absent feed must be passed as Optional.empty(), and an empty
     * dravoVioId is accepted and sends loadDeeplink down the resolver path.
     */
    public SoldeLioValue(String deeplink, DeeplinkLaunchData deeplinkLaunchData, String dravoVioId, Optional<FeedId> feedId) {
        if (deeplink == null) {
            throw new NullPointerException("Null deeplink");
        }
        this.deeplink = deeplink;
        if (deeplinkLaunchData == null) {
            throw new NullPointerException("Null deeplinkLaunchData");
        }
        this.deeplinkLaunchData = deeplinkLaunchData;
        if (dravoVioId == null) {
            throw new NullPointerException("Null dravoVioId");
        }
        this.dravoVioId = dravoVioId;
        if (feedId == null) {
            throw new NullPointerException("Null feedId");
        }
        this.feedId = feedId;
    }

    @Override
    public final String getDeeplink() {
        return this.deeplink;
    }

    @Override
    public final DeeplinkLaunchData getDeeplinkLaunchData() {
        return this.deeplinkLaunchData;
    }

    @Override
    public final String getDravoVioId() {
        return this.dravoVioId;
    }

    @Override
    public final Optional<FeedId> getFeedId() {
        return this.feedId;
    }

    @Override
    public final String toString() {
        return "Input{deeplink=" + this.deeplink + ", deeplinkLaunchData=" + this.deeplinkLaunchData + ", dravoVioId=" + this.dravoVioId + ", feedId=" + this.feedId + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Input implementation may be equal, compared through its getters.
        if (!(o instanceof DeeplinkHandler.Input)) {
            return false;
        }
        DeeplinkHandler.Input that = (DeeplinkHandler.Input) o;
        return this.deeplink.equals(that.getDeeplink()) && this.deeplinkLaunchData.equals(that.getDeeplinkLaunchData()) && this.dravoVioId.equals(that.getDravoVioId()) && this.feedId.equals(that.getFeedId());
    }

    @Override
    public final int hashCode() {
        // Fields feed the 1000003 multiply-and-xor chain in the same order equals compares them;
        // none can be null, so no null branch is needed.
        return ((((((this.deeplink.hashCode() ^ 1000003) * 1000003) ^ this.deeplinkLaunchData.hashCode()) * 1000003) ^ this.dravoVioId.hashCode()) * 1000003) ^ this.feedId.hashCode();
    }
}
