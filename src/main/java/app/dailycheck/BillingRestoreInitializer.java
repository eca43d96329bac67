/*
 * At application start, checks the stored subscription flag. When it is false, the FetchListener
 * is taken from the lazy provider and registered on its own fetcher so it receives fetch results.
 * When it is true, nothing is registered and the provider is never resolved.
 */
package app.dailycheck;

import android.app.Application;

import co.sylavik.app.SylaVikApplication;

import app.fetch.FetchListener;
import app.storage.BooleanPreference;

public final class BillingRestoreInitializer implements SylaVikApplication.ApplicationReadyListener {
    public final BooleanPreference subscriptionState;
    public final dagger.Lazy restoreProvider;

    public BillingRestoreInitializer(BooleanPreference booleanPreference, dagger.Lazy dependencyProvider) {
        this.subscriptionState = booleanPreference;
        this.restoreProvider = dependencyProvider;
    }

    @Override
    public final void onApplicationReady(Application application) {
        if (!this.subscriptionState.getValue()) {
            FetchListener fetchListener = (FetchListener) this.restoreProvider.get();
            fetchListener.fetcher.addListener(fetchListener);
        }
    }
}
