package supplier;

/**
 * Works out one value when called (actions.CompositeCallback's scheduling step).
 */
public interface ValueSupplier {
    Object apply();
}
