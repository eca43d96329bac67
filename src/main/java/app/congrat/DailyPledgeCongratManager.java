/*
 * A chain node, built with the config and 2, that holds the rule engine, the trigger context, a
 * text formatter and a string provider. DailyPledgeScreenFactory reaches all of them through its
 * manager field to run the pledge script and fill in its placeholders.
 */
package app.congrat;

import co.sylavik.shared.ruleengine.TriggeredEvent;

import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import app.ui.tabs.ChainNode;
import remoteconfig.RemoteConfig;
import app.coaching.strings.StringProvider;
import text.TextFormatter;

public final class DailyPledgeCongratManager extends ChainNode {
    public final RuleEngine ruleEngine;
    public final EngineContext triggerSource;
    /**
     * DailyPledgeScreenFactory uses this to fill {{NUMBER_OF_USERS}} and {{USERS_WITH_COUNTRIES}}
     * in the confirmation scene.
     */
    public final TextFormatter textReplacer;
    /**
     * Produces the countries label from the mapped list of visible pledgers.
     */
    public final StringProvider userFormatter;

    public DailyPledgeCongratManager(RuleEngine ruleEngine, RemoteConfig config, EngineContext triggerSource, TextFormatter textReplacer, StringProvider userFormatter) {
        super(config, 2);
        this.ruleEngine = ruleEngine;
        this.triggerSource = triggerSource;
        this.textReplacer = textReplacer;
        this.userFormatter = userFormatter;
    }

    /** A content manager only reads its config; it takes no event of a chain. */
    @Override
    public boolean accepts(TriggeredEvent triggeredEvent) {
        return false;
    }
}
