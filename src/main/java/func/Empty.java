package func;

/**
 * The single "no value" result: a mapping that has nothing to return gives {@link #INSTANCE}.
 */
public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
