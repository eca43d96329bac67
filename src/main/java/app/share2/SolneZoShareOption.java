package app.share2;

import co.sylavik.shared.config.share.model.ShareDataType;

/**
 * Share option whose link is a live challenge's feed id ("{{FEED_ID}}" for the current one),
 * typed LIVE_CHALLENGE, with the source the share comes from.
 */
public abstract class SolneZoShareOption implements ShareOption2 {
    @Override
    public final String getLink() {
        return getDravoVioId();
    }

    @Override
    public final ShareDataType getType() {
        return ShareDataType.LIVE_CHALLENGE;
    }

    /** The live challenge's feed id. */
    public abstract String getDravoVioId();

    public abstract String getSource();
}
