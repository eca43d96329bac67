package co.sylavik.shared.config.share.model.data;

import app.circle2.CircleConfig;
import pledge.model.PledgeInfo;

/**
 * A daily pledge to share with the circle it was made in; either may be null when loading them
 * failed.
 */
public class DailyPledgeShareData {

    private final PledgeInfo pledge;
    private final CircleConfig circle;

    public DailyPledgeShareData(PledgeInfo pledge, CircleConfig circle) {
        this.pledge = pledge;
        this.circle = circle;
    }

    public PledgeInfo getPledge() {
        return pledge;
    }

    public CircleConfig getCircle() {
        return circle;
    }
}
