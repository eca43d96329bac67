package co.sylavik.shared.ruleengine;

/**
 * Keeps the rule engine's record of interactions; a campaign that is left resets each of its
 * interactions here.
 */
public interface InteractionRegistry {
    void resetInteraction(String interactionId);
}
