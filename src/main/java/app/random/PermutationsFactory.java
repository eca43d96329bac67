package app.random;

import app.inject.Supplier;

public final class PermutationsFactory implements Supplier {

    public static final class Holder {
        public static final PermutationsFactory INSTANCE = new PermutationsFactory();
    }

    /**
     * A new Permutations is built on every call; only the factory is shared.
     */
    @Override
    public final Object get() {
        return new Permutations();
    }
}
