/*
 * Dagger factory that builds a new BackupRestoreUseCase on each get(); the nested holder keeps one
 * shared factory instance.
 */
package torsabex;

import dagger.internal.Factory;

public final class TorsaBexHelperProvider implements Factory<BackupRestoreUseCase> {
    public static final class TorsaBexHelperSingletonHolder {
        public static final TorsaBexHelperProvider INSTANCE = new TorsaBexHelperProvider();
    }

    @Override
    public BackupRestoreUseCase get() {
        return new BackupRestoreUseCase();
    }
}
