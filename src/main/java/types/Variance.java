package types;

/**
 * How a type argument may vary: invariant, "in" (consumed only) or "out" (produced only). Printed
 * as its label, which is empty for invariant.
 */
public enum Variance {
    INVARIANT(""),
    IN_VARIANCE("in"),
    OUT_VARIANCE("out");

    public final String label;

    Variance(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
