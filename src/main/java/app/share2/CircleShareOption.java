package app.share2;

import co.sylavik.shared.config.share.model.ShareDataType;

/**
 * Share option whose link is a circle's id, typed CIRCLE.
 */
public abstract class CircleShareOption implements ShareOption2 {
    @Override
    public final String getLink() {
        return getCircleId();
    }

    @Override
    public final ShareDataType getType() {
        return ShareDataType.CIRCLE;
    }

    public abstract String getCircleId();
}
