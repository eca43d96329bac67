package torsabex;

/**
 * The TorsaBex circle wizard's rules source, which TorsaBexRulesProvider makes afresh on each call.
 */
public final class TorsaBexRules {
}
