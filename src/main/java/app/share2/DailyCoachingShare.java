package app.share2;

import co.sylavik.shared.config.share.model.ShareDataType;

/**
 * A share deep link's request to share a daily coaching; its link is the coaching's id.
 */
public final class DailyCoachingShare implements ShareOption2 {
    private final ShareTarget target;
    private final String dailyCoachingId;

    public DailyCoachingShare(ShareTarget target, String dailyCoachingId) {
        this.target = target;
        this.dailyCoachingId = dailyCoachingId;
    }

    @Override
    public String getLink() {
        return dailyCoachingId;
    }

    @Override
    public ShareDataType getType() {
        return ShareDataType.DAILY_COACHING;
    }

    @Override
    public ShareTarget getTarget() {
        return target;
    }
}
