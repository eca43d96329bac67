package solderex;

/**
 * An item of a challenge group: a challenge or a placeholder for one.
 */
public abstract class SoldeRexItem {
    public abstract String getId();
}
