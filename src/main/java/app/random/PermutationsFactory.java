package app.random;

import pd0.d_2;

public final class PermutationsFactory implements d_2 {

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
