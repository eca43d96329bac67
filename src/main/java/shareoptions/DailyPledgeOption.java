package shareoptions;

import app.share2.ShareOption2;

import co.sylavik.shared.config.share.model.ShareDataType;

/**
 * Share option of a circle's daily pledge post, typed DAILY_PLEDGE: the pledge is looked up by
 * its date key and its circle.
 */
public abstract class DailyPledgeOption implements ShareOption2 {
    @Override
    public final ShareDataType getType() {
        return ShareDataType.DAILY_PLEDGE;
    }

    /** The pledge post's key within its circle. */
    public abstract String getDate();

    public abstract String getCircleId();
}
