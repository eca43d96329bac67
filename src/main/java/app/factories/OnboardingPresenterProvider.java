/*
 * Holds the fourteen dependencies of the onboarding presenter and builds a new OnboardingPresenter
 * from them whenever get() is called. The constructor only stores its arguments, and no work
 * happens until get(). Thirteen fields go to the presenter unchanged. The Storage is first wrapped
 * in a fresh ExperimentStorage, so the presenter is not given the Storage directly.
 */
package app.factories;

import com.squareup.picasso.Picasso;

import app.analytics.AnalyticsTracker;

import remoteconfig.RemoteConfig;
import app.language.LanguageSelector;
import app.onboarding.OnboardingPresenter;
import app.animation.ReminderHelper;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import app.dailycheck2.JourneyResetHelper;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualResolver;
import app.storage.BooleanPreference;
import app.storage.ExperimentStorage;
import app.storage.Storage;
import app.storage.UserStorage;

import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.util.Lazy;

/**
 * Implements the shared Lazy interface, but get() is not memoized here. Each call yields a
 * distinct presenter and a distinct ExperimentStorage.
 */
public final class OnboardingPresenterProvider implements Lazy {
    public final AppComponent appComponent;
    public final AnalyticsTracker analyticsTracker;
    public final BooleanPreference booleanPreference;
    public final ReminderHelper reminderHelper;
    public final Storage storage;
    public final FeedbackOperations feedbackOperations;
    public final RemoteConfig remoteConfig;
    public final JourneyResetHelper onboardingContext;
    /**
     * Named onboardingContext but typed JourneyResetHelper; it fills the ninth argument of the
     * presenter.
     */
    public final RitualResolver ritualResolver;
    public final LanguageSelector languageSelector;
    public final Picasso picasso;
    public final ReminderManager reminderManager;
    public final RitualRepository ritualRepository;
    public final UserStorage userStorage;

    /**
     * The parameter order differs from both the field order and the presenter's argument order, so
     * each assignment pairs a parameter with its field by name. Nothing is checked for null, so a
     * null only reaches the presenter when get() runs.
     */
    public OnboardingPresenterProvider(ReminderHelper reminderHelper, AnalyticsTracker analyticsTracker, RemoteConfig remoteConfig, AppComponent appComponent, FeedbackOperations feedbackOperations, LanguageSelector languageSelector, RitualRepository ritualRepository, Storage storage, BooleanPreference booleanPreference, UserStorage userStorage, JourneyResetHelper onboardingContext, ReminderManager reminderManager, RitualResolver ritualResolver, Picasso picasso) {
        this.appComponent= appComponent;
        this.picasso= picasso;
        this.storage= storage;
        this.userStorage= userStorage;
        this.reminderManager= reminderManager;
        this.booleanPreference= booleanPreference;
        this.feedbackOperations= feedbackOperations;
        this.remoteConfig= remoteConfig;
        this.onboardingContext= onboardingContext;
        this.ritualResolver= ritualResolver;
        this.analyticsTracker= analyticsTracker;
        this.reminderHelper= reminderHelper;
        this.languageSelector= languageSelector;
        this.ritualRepository= ritualRepository;
    }

    /**
     * Allocates two objects per call and only reads final fields, so it changes no state of this
     * instance and can be called any number of times.
     */
    @Override
    public final Object get() {
        // 1. Pobieramy wszystkie niezbędne komponenty z ostatecznych pól klasy
        final AppComponent component = this.appComponent;
        final Picasso picasso = this.picasso;
        final UserStorage userStorage = this.userStorage;
        final ReminderManager reminderManager = this.reminderManager;
        final BooleanPreference booleanPreference = this.booleanPreference;
        final FeedbackOperations feedbackOperations = this.feedbackOperations;
        final RemoteConfig remoteConfig = this.remoteConfig;
        final JourneyResetHelper onboardingContext = this.onboardingContext;
        final RitualResolver ritualResolver = this.ritualResolver;
        final AnalyticsTracker analyticsTracker = this.analyticsTracker;
        final ReminderHelper reminderHelper = this.reminderHelper;
        final LanguageSelector languageSelector = this.languageSelector;
        final RitualRepository ritualRepository = this.ritualRepository;

        // 2. Tworzymy obiekt ExperimentStorage, który przekazujemy dalej
        final ExperimentStorage experimentStorage = new ExperimentStorage(this.storage);

        // 3. Tworzymy i zwracamy nowy obiekt OnboardingPresenter z przygotowanymi zależnościami
        return new OnboardingPresenter(component, picasso, experimentStorage, userStorage, reminderManager, booleanPreference, feedbackOperations, remoteConfig, onboardingContext, ritualResolver, analyticsTracker, reminderHelper, languageSelector, ritualRepository);
    }
}
