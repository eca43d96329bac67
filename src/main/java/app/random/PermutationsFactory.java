/*
 * A Dagger provider that returns a new Permutations on each get(); Holder keeps one shared
 * factory.
 */
package app.random;

import dagger.internal.Provider;

public final class PermutationsFactory implements Provider {

    public static final class Holder {
        public static final PermutationsFactory INSTANCE = new PermutationsFactory();
    }

    @Override
    public final Object get() {
        return new Permutations();
    }
}
