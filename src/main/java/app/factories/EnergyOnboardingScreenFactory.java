/*
 * Turns an onboarding id and its manager config into a ready ScreenHooks. The provider built once
 * in the constructor makes a fresh presenter for each create call. create then configures that
 * presenter in a fixed order: tab names from the steps, the shown tab, the properties converted to
 * strings, and a final refresh.
 */
package app.factories;

import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.analytics.AnalyticsTracker;
import app.animation.ReminderHelper;
import app.dailycheck2.JourneyResetHelper;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualResolver;
import app.language.LanguageSelector;
import app.onboarding.ScreenHooks;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import app.storage.BooleanPreference;
import app.storage.Storage;
import app.storage.UserStorage;

import co.sylavik.shared.data.OnboardingManagerConfig;
import co.sylavik.shared.data.source.remote.FeedbackOperations;

import onboarding.OnboardingScreens;
import remoteconfig.RemoteConfig;

/**
 * Makes the "energy" onboarding screens: a new OnboardingPresenter from the fourteen dependencies
 * (built by OnboardingPresenterProvider, which takes them in the same order), given the manager
 * config's steps, the journey id and the config's properties.
 */
public final class EnergyOnboardingScreenFactory implements OnboardingScreens.ScreenFactory {
    public final OnboardingPresenterProvider presenterProvider;

    public EnergyOnboardingScreenFactory(ReminderHelper reminderHelper, AnalyticsTracker analyticsTracker, RemoteConfig remoteConfig, AppComponent appComponent, FeedbackOperations feedbackOperations, LanguageSelector languageSelector, RitualRepository ritualRepository, Storage storage, BooleanPreference booleanPreference, UserStorage userStorage, JourneyResetHelper onboardingContext, ReminderManager reminderManager, RitualResolver ritualResolver, Picasso picasso) {
        // The provider is made once per factory, so every create call shares these fourteen
        // dependencies and differs only in the presenter the provider builds.
        this.presenterProvider = new OnboardingPresenterProvider(reminderHelper, analyticsTracker, remoteConfig, appComponent, feedbackOperations, languageSelector, ritualRepository, storage, booleanPreference, userStorage, onboardingContext, reminderManager, ritualResolver, picasso);
    }

    @Override
    public ScreenHooks create(String id, OnboardingManagerConfig config) {
        // The cast succeeds only when the provider's result is a ScreenHooks; otherwise it throws
        // ClassCastException before any configuration happens.
        ScreenHooks screen = (ScreenHooks) presenterProvider.get();
        // With null steps setTabNames is skipped, so the presenter keeps whatever tab names it
        // starts with.
        if (config.getSteps() != null) {
            screen.setTabNames(Arrays.asList(config.getSteps()));
        }
        // showTab is called on every path, after the tab names from the config have been set.
        screen.showTab(id);
        if (config.getProperties() != null) {
            // Each property value is turned into its string form, while a null value stays null.
            // For example, 3 becomes "3" and true becomes "true". A null property map skips
            // applyConfig entirely.
            HashMap<String, String> properties = new HashMap<>();
            for (Map.Entry<String, Object> entry : config.getProperties().entrySet()) {
                properties.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
            screen.applyConfig(properties);
        }
        // refresh comes last, once tab names, the selected tab and the properties are all in
        // place.
        screen.refresh();
        return screen;
    }
}
