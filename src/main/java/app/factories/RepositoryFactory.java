/*
 * The int field singleton decides what get() makes from the provider held in icon. Index 0 returns
 * the resolved AppComponent. Index 1 returns a new PreferenceMigrationUpdate, given the provider
 * itself and the int 1. Any other index returns a DeeplinkIntentBuilderImpl wrapping a resolved
 * DeeplinkHandler.
 */
package app.factories;

import co.sylavik.app.deeplink.DeeplinkIntentBuilderImpl;
import app.repository.AppComponent;
import soldelio.DeeplinkHandler;
import javax.inject.Provider;
import app.updates.PreferenceMigrationUpdate;

public final class RepositoryFactory implements dagger.internal.Provider {
    public final int singleton;

    public final Provider icon;

    public final Object method;

    public RepositoryFactory(int function2, Object ikParams, Provider icons) {
        this.singleton = function2;
        this.icon = icons;
        this.method = ikParams;
    }

    @Override
    public final Object get() {
        int i = this.singleton;
        Provider provider = this.icon;
        switch (i) {
            case 0:
                return (AppComponent) provider.get();
            case 1:
                return new PreferenceMigrationUpdate(provider, 1);
            default:
                return new DeeplinkIntentBuilderImpl((DeeplinkHandler) provider.get());
        }
    }
}
