package app.injection;

/**
 * A fragment's component: built by its activity's component for the fragment, it reaches the
 * app's bindings and the activity's.
 */
public final class ContinuationSubcomponentImpl {
    public final AppComponentImpl appComponent;
    public final ActivityComponentImpl activityComponent;
    /** The SolviVex onboarding step's presenter: stores the picked interests in the user's storage. */
    public final javax.inject.Provider<app.solvivex.SolviVexSink> presenterProvider;
    /** The full sphere dialog's presenter, over the sphere dialogs' remote config. */
    public final javax.inject.Provider<app.sphere.FullSphereDialogPresenter> sphereDialogPresenterProvider;
    /** The today screen's alarm helper. */
    public javax.inject.Provider<footer.AlarmHelper> alarmHelperProvider;
    /** The stats screen's progress presenter (StatFragment). */
    public javax.inject.Provider<ritual.progress.RitualProgressPresenter> statPresenterProvider;
    /** A ritual's month of results (DataProviderFactory 14), for the ritual calendar page. */
    public final javax.inject.Provider<ritual.progress.GetRitualStatsUseCase> ritualStatsUseCaseProvider;
    /** The goal step view model's clock source (GoalStepFragment); it holds no state, so each get makes one. */
    public final javax.inject.Provider<app.providers.ClockProvider> viewModelDependencyProvider = app.providers.ClockProvider::new;

    public ContinuationSubcomponentImpl(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.presenterProvider = () -> new app.solvivex.SolviVexSinkImpl(appComponent.userStorageProvider.get());
        // The today screen's alarm helper opens its links through the app's deeplink launcher.
        this.alarmHelperProvider = () -> new footer.AlarmHelper(appComponent.createDeeplinkLauncher());
        this.sphereDialogPresenterProvider = () -> new app.sphere.FullSphereDialogPresenter(new sphere.SphereDialogsConfigProvider(
                appComponent.remoteConfigProvider.get(), appComponent.jsonMapperProvider.get()));
        // The ritual calendar page's month of a ritual (DataProviderFactory 14).
        this.ritualStatsUseCaseProvider = () -> (ritual.progress.GetRitualStatsUseCase) new app.factories.DataProviderFactory(
                appComponent.repositoryComponentProvider, dates.DateHelper::new, appComponent.clockProvider, 14).get();
        // The stats screen's presenter as ElevenDependencyProvider 1 builds it: the stores, flags and
        // reminders, the day's slots, the daily reminder texts (MultiServiceFactory 2, over the
        // notifications' script texts), the day end, a ritual's stats (DataProviderFactory 14). Nothing
        // stores a new-day preference: its day-refresh preference is onboardingCompleted, as the Today
        // presenter's.
        this.statPresenterProvider = () -> (ritual.progress.RitualProgressPresenter) new app.factories.ElevenDependencyProvider(
                appComponent.repositoryComponentProvider, appComponent.featureProvider, appComponent.reminderManagerProvider,
                appComponent.onboardingCompletedProvider,
                () -> new app.schedule2.DaySlotResolver(appComponent.repositoryComponentProvider.get(), app.time.AppDateTime.getInstance()),
                dates.DateHelper::new,
                new app.dailycheck.MultiServiceFactory(appComponent.ritualRepositoryProvider, appComponent.alarmRepositoryProvider,
                        () -> ((app.notification.AndroidNotificationManager) appComponent.notificationCallbackProvider.get()).scriptContentProvider,
                        activityComponent.reminderListenerProvider, appComponent.reminderManagerProvider,
                        appComponent.dayEndPreferenceProvider, app.time.AppDateTime::getInstance, 2),
                appComponent.dayEndPreferenceProvider,
                new app.factories.DataProviderFactory(appComponent.repositoryComponentProvider, dates.DateHelper::new, appComponent.clockProvider, 14),
                appComponent.clockProvider, app.time.AppDateTime::getInstance, 1).get();
    }

    /** Sets the settings screen's injected fields from the activity's and the app's bindings. */
    public void inject(app.settings.SettingsFragment fragment) {
        fragment.setPresenter(activityComponent.settingsPresenterProvider.get());
        fragment.setPicasso(appComponent.picassoProvider.get());
        fragment.setBatteryOptimization(activityComponent.rescheduleReminderCallbacksProvider.get());
        fragment.setDevice(appComponent.onboardingStateProvider.get());
    }

    /** The sign-contract onboarding step: the activity's onboarding presenter, the keyword resolver, Picasso. */
    public void inject(onboarding.OnboardingStepSignContractFragment fragment) {
        fragment.onboardingAnalytics = activityComponent.onboardingPresenterProvider.get();
        fragment.keywordResolver = appComponent.keywordResolverProvider.get();
        fragment.picasso = appComponent.picassoProvider.get();
    }

    /** Sets the pay web screen's injected fields from the activity's and the app's bindings. */
    public void inject(co.sylavik.app.ui.screen.webview.PayWebFragment fragment) {
        fragment.setPresenter(activityComponent.payWebPresenterProvider.get());
        fragment.setWebViewHelper(activityComponent.webViewHelperProvider.get());
        fragment.setPicasso(appComponent.picassoProvider.get());
        fragment.setPageAnalytics(appComponent.analyticsProvider.get());
    }

    /**
     * A video player for the fragment (the video scene, the LorviTro and onboarding videos): it opens
     * each video's path through a FileLoader over the app's store of downloaded files.
     */
    public co.sylavik.app.manager.VideoPlayerWrapper videoPlayerWrapper() {
        return new co.sylavik.app.manager.VideoPlayerWrapper(new app.prefetch2.FileLoader(
                new app.prefetch2.EventStoreModule(new app.prefetch2.StoreHolder(appComponent.storeProvider.get()))));
    }
}
