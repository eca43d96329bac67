/*
 * Collects the lazily resolved app services that rule expressions read under the name in
 * VARIABLE_NAME, and hands out views of them bound to one rule date-time. The constructor only
 * stores the Lazy wrappers, so no service is resolved until a Contextual method needs it.
 * forRuleDateTime passes every wrapper plus the given DateTimeContext to AppNamespaceImpl. Views
 * made from one AppNamespace therefore share the same wrappers, while each view answers time-based
 * questions against its own date-time. Contextual declares the queries and the few write actions
 * available to rules.
 */
package co.sylavik.shared.ruleengine.namespaces;

import solnezo.LiveDravoVioManager;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.ruleengine.context.RitualContext;
import co.sylavik.shared.util.Lazy;

import app.language.DaysSinceOnboarding;
import app.language.LanguageSelector;
import app.language.NetworkStatusWatcher;
import app.language.OnboardingState;

import app.time.AppDateTime;

import app.onboarding2.OnboardingContent;

import app.counters.EventCounterStorage;

import org.joda.time.DateTime;

import app.storage.BooleanPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;

import datetime.DateTimeContext;

import app.scene.SceneImageFileNameProvider;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.ReminderTimeCalculator;
import app.dailycheck2.UserContentAvailabilityChecker;

import app.repository.AppComponent;

public class AppNamespace {

    /**
     * Same value as AppNamespaceImpl.VARIABLE_NAME; the two constants are separate, so changing
     * one means changing the other by hand.
     */
    public static final String VARIABLE_NAME = "app";

    /**
     * Each dependency is kept as a Lazy so that building this object never forces the service to
     * exist. AppNamespaceImpl calls get() only inside the method that needs that service.
     */
    private final Lazy<OnboardingState> deviceInfoProviderLazy;
    private final Lazy<BooleanPreference> onboardingCompletedLazy;
    private final Lazy<LiveDravoVioManager> liveDravoVioManagerLazy;
    private final Lazy<UserStorage> userStorageLazy;
    private final Lazy<UiStorage> uiStorageLazy;
    private final Lazy<EventCounterStorage> eventCounterStorageLazy;
    private final Lazy<PurchaseManager> purchaseManagerLazy;
    private final Lazy<ReminderTimeCalculator> ritualAlarmResolverLazy;
    private final Lazy<AppComponent> repositoriesLazy;
    private final Lazy<UserContentAvailabilityChecker> skillGoalResolverLazy;
    private final Lazy<OnboardingContent> defaultValuesProvider;
    private final Lazy<DaysSinceOnboarding> dayOfUseProviderLazy;
    private final Lazy<NetworkStatusWatcher> networkStatusWatcherLazy;
    private final Lazy<SceneImageFileNameProvider> sceneImageFileNameProviderLazy;
    private final Lazy<app.storage2.FileStorage> fileStorageLazy;
    private final Lazy<LanguageSelector> localeProviderLazy;
    private final Lazy<AppDateTime> appDateTime;
    private final Lazy<ReminderManager> reminderManagerLazy;

    /**
     * The parameter order must match AppNamespaceImpl's constructor after its leading
     * DateTimeContext, because forRuleDateTime forwards the wrappers positionally. Several share
     * type arguments only loosely, so a swap may not fail to compile if types line up.
     */
    public AppNamespace(Lazy<OnboardingState> deviceInfoProviderLazy, Lazy<BooleanPreference> onboardingCompletedLazy, Lazy<LiveDravoVioManager> liveDravoVioManagerLazy, Lazy<UserStorage> userStorageLazy, Lazy<UiStorage> uiStorageLazy, Lazy<EventCounterStorage> eventCounterStorageLazy, Lazy<PurchaseManager> purchaseManagerLazy, Lazy<ReminderTimeCalculator> ritualAlarmResolverLazy, Lazy<AppComponent> repositoriesLazy, Lazy<UserContentAvailabilityChecker> skillGoalResolverLazy, Lazy<OnboardingContent> defaultValuesProvider, Lazy<DaysSinceOnboarding> dayOfUseProviderLazy, Lazy<NetworkStatusWatcher> networkStatusWatcherLazy, Lazy<SceneImageFileNameProvider> sceneImageFileNameProviderLazy, Lazy<app.storage2.FileStorage> fileStorageLazy, Lazy<LanguageSelector> localeProviderLazy, Lazy<AppDateTime> appDateTime, Lazy<ReminderManager> reminderManagerLazy) {
        this.deviceInfoProviderLazy = deviceInfoProviderLazy;
        this.onboardingCompletedLazy = onboardingCompletedLazy;
        this.liveDravoVioManagerLazy = liveDravoVioManagerLazy;
        this.userStorageLazy = userStorageLazy;
        this.uiStorageLazy = uiStorageLazy;
        this.eventCounterStorageLazy = eventCounterStorageLazy;
        this.purchaseManagerLazy = purchaseManagerLazy;
        this.ritualAlarmResolverLazy = ritualAlarmResolverLazy;
        this.repositoriesLazy = repositoriesLazy;
        this.skillGoalResolverLazy = skillGoalResolverLazy;
        this.defaultValuesProvider = defaultValuesProvider;
        this.dayOfUseProviderLazy = dayOfUseProviderLazy;
        this.networkStatusWatcherLazy = networkStatusWatcherLazy;
        this.sceneImageFileNameProviderLazy = sceneImageFileNameProviderLazy;
        this.fileStorageLazy = fileStorageLazy;
        this.localeProviderLazy = localeProviderLazy;
        this.appDateTime = appDateTime;
        this.reminderManagerLazy = reminderManagerLazy;
    }


    /**
     * Creates a new AppNamespaceImpl on every call, with no caching. Calling it twice with
     * different date-times gives two views whose streak, day and percentage answers can differ
     * while they read the same stores.
     */
    public Contextual forRuleDateTime(DateTimeContext ruleDateTime) {
        return new AppNamespaceImpl(ruleDateTime,
                deviceInfoProviderLazy,
                onboardingCompletedLazy,
                liveDravoVioManagerLazy,
                userStorageLazy,
                uiStorageLazy,
                eventCounterStorageLazy,
                purchaseManagerLazy,
                ritualAlarmResolverLazy,
                repositoriesLazy,
                skillGoalResolverLazy,
                defaultValuesProvider,
                dayOfUseProviderLazy,
                networkStatusWatcherLazy,
                sceneImageFileNameProviderLazy,
                fileStorageLazy,
                localeProviderLazy,
                appDateTime,
                reminderManagerLazy);
    }

    /**
     * Implemented by AppNamespaceImpl, where every "now" comes from the DateTimeContext captured
     * at creation rather than from the system clock.
     */
    public interface Contextual {

        RitualContext getMorningRitual();

        RitualContext getAfternoonRitual();

        RitualContext getEveningRitual();

        RitualContext getHiddenRitual();

        /**
         * Returns null, after logging, when no ritual has the given key, so callers must handle a
         * missing result.
         */
        RitualContext getCustomRitualByTag(String tag);

        String getCurrentDravoVioId();

        int getAllActiveRitualsStreak();

        int getAllActiveRitualsStreakRecord();

        /**
         * Never negative: the gap between record and current streak is clamped at zero, e.g.
         * record 10 and streak 4 gives 6, and streak 12 gives 0.
         */
        int getAllActiveRitualsStreakRecordLeft();

        int getGoldenTriangleStreak();

        int getGoldenTriangleStreakRecord();

        int getGoldenTriangleStreakRecordLeft();

        boolean isHasAtLeastOneAlarm();

        boolean isHasAnyRitualCompletedToday();

        boolean isHasAllActiveRitualsCompleted();

        boolean isHasGoldenTriangle();

        boolean isIsSphereCompatible();

        boolean isIsOnboardingCompleted();

        /**
         * Day 0 means onboarding is not yet completed. Day n greater than 0 is the nth calendar
         * day counted from the onboarding-complete event.
         */
        boolean isDay(int i);

        int getDayOfUse();

        /**
         * This and deactivateRingInSilentMode change and save stored rituals rather than only
         * reading state.
         */
        void activateRingInSilentMode();

        void deactivateRingInSilentMode();

        boolean doesGeneratedImageExist(String imageName);

        String getGeneratedImagePath(String imageName);

        int habitCompletionCount(String habitIdRef);

        double getHabitCompletionPercentageLastSevenDays();

        double getHabitCompletionPercentageCurrentMonth();

        double getHabitCompletionPercentagePreviousMonth();

        double getHabitCompletionPercentageCustomPeriod(DateTime from, DateTime to);

        boolean isIsSwipeCardEligible();

        boolean hasInternetConnection();

        /**
         * Reports true when no feed has been joined, so only a joined but never viewed feed gives
         * false.
         */
        boolean hasEverSeenCurrentFeed();

        int getVersion();

        int getDaysSinceFirstRun();

        String getLanguage();

        /**
         * Overwrites a stored count each time it is called; it is not guarded against repeat
         * calls.
         */
        void setHabitCountFirstDay();
    }
}
