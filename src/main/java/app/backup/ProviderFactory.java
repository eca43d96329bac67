/*
 * Dagger factory whose get() builds a new BackupLocalSource on each call; Holder keeps one shared
 * factory.
 */
package app.backup;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
    public static final class Holder {
        public static final ProviderFactory instance = new ProviderFactory();
    }

    @Override public final Object get() {
        return new BackupLocalSource();
    }
}
