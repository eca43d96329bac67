package solderex;

/**
 * Stands in a challenge group for a challenge not shown yet.
 */
public abstract class SoldeRexPlaceholder extends SoldeRexItem {
}
