package modules;

import update.AppUpdateManager;
import update.UpdateChecker;

/**
 * Provides the app update checker over the update manager, anew on each get().
 */
public final class AppUpdateCheckerFactory implements dagger.internal.Provider<UpdateChecker> {
    public final javax.inject.Provider<AppUpdateManager> managerProvider;

    public AppUpdateCheckerFactory(javax.inject.Provider<AppUpdateManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public UpdateChecker get() {
        return new UpdateChecker(managerProvider.get());
    }
}
