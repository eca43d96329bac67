/*
 * Pairs the badge store with the delay expression translator for tab rules; both references are
 * fixed at construction.
 */
package tabs2;

import app.tabsconfig.TabBadgeStore;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;

public final class TabRuleContext {

    public final DelayExpressionTranslator ruleEngine;

    public final TabBadgeStore tabsConfig;

    public TabRuleContext(TabBadgeStore tabsConfig,
                          DelayExpressionTranslator ruleEngine) {
        this.tabsConfig = tabsConfig;
        this.ruleEngine = ruleEngine;
    }
}
