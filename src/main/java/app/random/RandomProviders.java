package app.random;

import app.factories2.ComponentSupplier;
import app.interaction.work.ServiceProvider;

import co.sylavik.shared.util.Lazy;

import solnezo.LiveDravoVioManager;

import onboarding4.OnboardingStateStore;

public final class RandomProviders {
    public final Lazy<LiveDravoVioManager> configProvider;
    public final Lazy<OnboardingStateStore> userProvider;

    /**
     * componentSupplier is kept as the lazy LiveDravoVioManager source and serviceProvider as
     * the lazy OnboardingStateStore source.
     */
    public RandomProviders(ComponentSupplier componentSupplier, ServiceProvider serviceProvider) {
        this.configProvider = componentSupplier;
        this.userProvider = serviceProvider;
    }
}
