package torsabex;

/**
 * The TorsaBex circle wizard's covers source, which TorsaBexCoversProvider makes afresh on each call.
 */
public final class TorsaBexCovers {
}
