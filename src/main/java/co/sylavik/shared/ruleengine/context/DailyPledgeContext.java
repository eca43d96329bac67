package co.sylavik.shared.ruleengine.context;

import app.circle2.CircleConfig;
import pledge.model.PledgeInfo;

/**
 * The "dailyPledge" value of the daily pledge screen's script: the pledge, its circle's config and
 * its id.
 */
public class DailyPledgeContext {
    private final PledgeInfo pledgeInfo;
    private final CircleConfig config;
    private final String pledgeId;

    public DailyPledgeContext(PledgeInfo pledgeInfo, CircleConfig config, String pledgeId) {
        this.pledgeInfo = pledgeInfo;
        this.config = config;
        this.pledgeId = pledgeId;
    }

    public PledgeInfo getPledgeInfo() {
        return pledgeInfo;
    }

    public CircleConfig getConfig() {
        return config;
    }

    public String getPledgeId() {
        return pledgeId;
    }

    public int getNumberOfUsersPledged() {
        return pledgeInfo.getNumberOfUsersPledged();
    }
}
