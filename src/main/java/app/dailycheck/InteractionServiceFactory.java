/*
 * Builds one of six dependency types, chosen by the kind value fixed at construction, from eight
 * untyped provider slots. On each get() call the selected branch resolves all eight slots exactly
 * once, in slot order. It casts each result to the type the target constructor expects and returns
 * a newly created object, so nothing is cached. The same slot means different things per kind, so
 * callers must wire slots in the chosen constructor's order; a mismatch shows up only as a
 * ClassCastException at get() time.
 */
package app.dailycheck;

import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.backup.BackupRepository;
import app.campaign2.InteractionStorage;
import app.challenge2.ChallengeStatusChecker;
import app.congrat.TriggerNameRegex;
import app.dailycheck2.DailyCheckHost;
import app.dailycheck2.ReminderManager;
import deeplinks.DeepLinkHandlerManager;
import datetime.DateTimeContext;
import app.features.FeatureFlags;
import app.language.OnboardingState;
import app.congrat.scenes.DeeplinkLauncher;
import app.notifications2.NotificationCallback;
import payweb.PayWebPresenter;
import app.profile.ProfilePictureStore;
import remoteconfig.RemoteConfig;
import app.repository.AlarmStore;
import app.repository.ChallengeRepository;
import app.repository.RitualRepository;
import app.schedule.ReminderConfig;
import app.schedule.ReminderScheduler;
import app.schedule.ScheduleSkipper;
import app.settings2.HabitSyncPresenter;
import app.settings2.SettingsItemMapper;
import app.skill.SkillManager;
import app.dravovio.sync.DravoVioLoader;
import app.dravovio.sync.DravoVioSyncAdapter;
import app.dravovio.sync.DravoVioSyncDependencies;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.dravovio.sync.UpdateRequester;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import text.TextFormatter;
import app.time.Clock;
import util.ShapeKeyGenerator;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.mvp.deeplink.share.ShareLinkHelper;
import co.sylavik.shared.mvp.deeplink.share.ShareTrackerLinkGenerator;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.InteractionCallbacks;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.RuleEngineFactory;
import co.sylavik.shared.ruleengine.manager.InteractionManager;
import deeplink.ShareUrlGenerator;

/**
 * Implements the raw dagger.internal.Provider, so get() returns Object and the caller casts it to
 * the type its kind builds.
 */
public final class InteractionServiceFactory implements dagger.internal.Provider {

    // Selects which dependency this factory builds.
    public final int kind;
    /**
     * Slot meaning depends on kind: UserStorage comes from provider2 for kind 0, provider3 for
     * kind 3 and provider4 for kind 4.
     */
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final javax.inject.Provider provider3;
    public final javax.inject.Provider provider4;
    public final javax.inject.Provider provider5;
    public final javax.inject.Provider provider6;
    public final javax.inject.Provider provider7;
    public final javax.inject.Provider provider8;

    /**
     * kind is the last argument. No slot is checked, and every branch calls get() on all eight, so
     * a null provider fails with a NullPointerException when get() reaches it.
     */
    public InteractionServiceFactory(javax.inject.Provider provider1, javax.inject.Provider provider2, javax.inject.Provider provider3,
                                     javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6,
                                     javax.inject.Provider provider7, javax.inject.Provider provider8, int kind) {
        this.kind = kind;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
    }

    @Override
    public final Object get() {
        // Any kind other than 0 to 4, e.g. 5 or -1, falls to the default branch and builds an
        // InteractionManager.
        switch (kind) {
            case 0:
                return new ShareUrlGenerator(
                        (UserRemoteApi) provider1.get(),
                        (UserStorage) provider2.get(),
                        (DeepLinkHandlerManager) provider3.get(),
                        (ShareLinkHelper) provider4.get(),
                        (ShareTrackerLinkGenerator) provider5.get(),
                        (OnboardingState) provider6.get(),
                        (TextFormatter) provider7.get(),
                        (ProfilePictureStore) provider8.get());
            case 1:
                // Clock comes from slot 7 here but from slot 6 in the default branch.
                return new ReminderScheduler(
                        (ReminderConfig) provider1.get(),
                        (RitualRepository) provider2.get(),
                        (AlarmStore) provider3.get(),
                        (ReminderManager) provider4.get(),
                        (RuleEngine) provider5.get(),
                        (NotificationCallback) provider6.get(),
                        (Clock) provider7.get(),
                        (ScheduleSkipper) provider8.get());
            case 2:
                return new DravoVioSyncAdapter(
                        (ChallengeRepository) provider1.get(),
                        (SyncDravoVioUseCase) provider2.get(),
                        (DravoVioLoader) provider3.get(),
                        (SkillManager) provider4.get(),
                        (FeatureFlags) provider5.get(),
                        (ChallengeStatusChecker) provider6.get(),
                        (UpdateRequester) provider7.get(),
                        (DravoVioSyncDependencies) provider8.get());
            case 3:
                // OnboardingState is read from slot 2 here, from slot 6 for kind 0 and from slot 5
                // in the default branch. Casts are evaluated left to right, so a wrong slot fails
                // after the earlier slots have already been resolved.
                return new PayWebPresenter(
                        (RemoteConfig) provider1.get(),
                        (OnboardingState) provider2.get(),
                        (UserStorage) provider3.get(),
                        (BackendFunctionsApi) provider4.get(),
                        (UserAuthManager) provider5.get(),
                        (ShapeKeyGenerator) provider6.get(),
                        (OperationScheduler) provider7.get(),
                        (PurchaseManager) provider8.get());
            case 4:
                // UserAuthManager is slot 1 here but slot 5 for kind 3.
                return new HabitSyncPresenter(
                        (UserAuthManager) provider1.get(),
                        (BackupRepository) provider2.get(),
                        (DailyCheckHost) provider3.get(),
                        (UserStorage) provider4.get(),
                        (DeeplinkLauncher) provider5.get(),
                        (AnalyticsTracker) provider6.get(),
                        (SettingsItemMapper) provider7.get(),
                        (BooleanPreference) provider8.get());
            default:
                // AnalyticsTracker is slot 7 here and slot 6 for kind 4.
                return new InteractionManager(
                        (RuleEngineFactory) provider1.get(),
                        (DateTimeContext) provider2.get(),
                        (InteractionStorage) provider3.get(),
                        (InteractionCallbacks) provider4.get(),
                        (OnboardingState) provider5.get(),
                        (Clock) provider6.get(),
                        (AnalyticsTracker) provider7.get(),
                        (TriggerNameRegex) provider8.get());
        }
    }
}
