package torsabex;

import dagger.internal.Factory;

/**
 * Returns a new TorsaBexRules on every call. The holder keeps one shared provider.
 */
public final class TorsaBexRulesProvider implements Factory<TorsaBexRules> {
    public static final class TorsaBexRulesSingletonHolder {
        public static final TorsaBexRulesProvider INSTANCE = new TorsaBexRulesProvider();
    }

    @Override
    public TorsaBexRules get() {
        return new TorsaBexRules();
    }
}
