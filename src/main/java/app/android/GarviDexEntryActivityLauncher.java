package app.android;

import app.navigation.ActivityRouter;
import app.repository.AppComponent;

/**
 * Opens the screen of a GarviDex entry through the app's activity router.
 */
public final class GarviDexEntryActivityLauncher {
    public final ActivityRouter router;
    public final AppComponent component;

    public GarviDexEntryActivityLauncher(ActivityRouter router, AppComponent component) {
        this.router = router;
        this.component = component;
    }
}
