package factories;

import app.settings.Preferences;

/**
 * Binds the settings source the restore clears on failure: get() hands out the one instance given.
 */
public final class ExperimentRepositoryFactory implements dagger.internal.Provider<Preferences> {
    public final Preferences instance;

    public ExperimentRepositoryFactory(Preferences instance) {
        this.instance = instance;
    }

    @Override
    public Preferences get() {
        return instance;
    }
}
