package co.sylavik.shared.ruleengine.context;

import pledge.model.PledgeInfo;

/**
 * The "builder" of the daily pledge screen's script: the pledge the user took.
 */
public class DailyPledgeCongratBuilderContext extends CongratBuilderContext {
    private final PledgeInfo pledgeInfo;

    public DailyPledgeCongratBuilderContext(PledgeInfo pledgeInfo) {
        this.pledgeInfo = pledgeInfo;
    }

    public PledgeInfo getPledgeInfo() {
        return pledgeInfo;
    }
}
