/*
 * Dagger factory whose get() builds a fresh EditorialChallengeIds on each call. Holder keeps one
 * shared factory instance.
 */
package app.editorial;

import dagger.internal.Factory;

public final class EditorialChallengeIdsFactory implements Factory {
    @Override
    public final Object get() {
        return new EditorialChallengeIds();
    }

    public static final class Holder {
        public static final EditorialChallengeIdsFactory INSTANCE = new EditorialChallengeIdsFactory();
    }
}
