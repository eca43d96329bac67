package co.sylavik.shared.ruleengine.data;

import java.util.Optional;

/**
 * A card that a rule engine campaign shows: the condition that keeps it out, and how many hours it
 * stays before it expires (empty when it never does).
 */
public interface CardConfig {

    Optional<String> getExclusionCondition();

    Optional<Integer> getExpirationHours();
}
