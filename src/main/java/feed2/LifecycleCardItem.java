/*
 * A card feed item that also carries a lifecycle configuration from the rule engine. Equality
 * still compares only the card and the parent state, not this configuration.
 */
package feed2;

import co.sylavik.shared.data.Card;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;

public final class LifecycleCardItem extends CardItem {

    public final LifecycleCardConfig lifecycleConfig;

    public LifecycleCardItem(boolean dismiss, Card entity, LifecycleCardConfig lifecycleConfig) {
        super(dismiss, entity);
        this.lifecycleConfig = lifecycleConfig;
    }
}
