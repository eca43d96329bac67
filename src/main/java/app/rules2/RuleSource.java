package app.rules2;

import co.sylavik.shared.ruleengine.RuleItem;

import java.util.Set;

/**
 * Source of rule items: a set of keys plus a loader for each key that may throw.
 */
public interface RuleSource<T extends RuleItem> {

    T load(String key) throws Exception;

    Set<String> keySet();
}
