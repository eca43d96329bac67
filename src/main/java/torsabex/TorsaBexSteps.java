package torsabex;

/**
 * The TorsaBex circle wizard's steps source, which TorsaBexStepsProvider makes afresh on each call.
 */
public final class TorsaBexSteps {
}
