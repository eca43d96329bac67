/*
 * A settings presenter built around the subscription section from settingsItemMapper. refresh()
 * chains a ProfileSetupStep and then a TooltipAction onto the section task. onStart and onResume
 * subscribe their own callbacks to the section. The notification and sound toggles run actions on
 * the view, while the vibrate toggle writes a preference and then refreshes.
 */
package app.settings2;

import actions.ActionRouter;
import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.backup.BackupRepository;
import app.camera.impl.TooltipAction;
import app.dailycheck2.DailyCheckHost;
import app.congrat.scenes.DeeplinkLauncher;
import app.dispatch.MultiCallback;
import app.settingsaction.SoundEnabledAction;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import app.login.ProfileSetupStep;
import app.login.ViewActionDispatcher;

public final class HabitSyncPresenter extends settings.SettingsSpherePresenter {
    public final UserAuthManager userAuthManager;
    public final BackupRepository backupRepository;
    public final DailyCheckHost dailyCheckHost;
    public final UserStorage analytics;
    public final DeeplinkLauncher<?> dataSource;
    public final AnalyticsTracker settings;
    public final SettingsItemMapper settingsItemMapper;
    public final BooleanPreference preferences;
    /**
     * Both flags are read when refresh() runs and are passed into ProfileSetupStep, so a change
     * takes effect on the next refresh.
     */
    public boolean pendingFlag = false;
    public boolean resultFlag = false;

    /**
     * Two parameters are kept under different field names: appSettings becomes dailyCheckHost and
     * userStorage becomes analytics.
     */
    public HabitSyncPresenter(UserAuthManager userAuthManager, BackupRepository backupRepository, DailyCheckHost appSettings, UserStorage analytics, DeeplinkLauncher<?> dataSource, AnalyticsTracker settings, SettingsItemMapper settingsItemMapper, BooleanPreference preferences) {
        this.userAuthManager = userAuthManager;
        this.backupRepository = backupRepository;
        this.dailyCheckHost = appSettings;
        this.analytics = analytics;
        this.dataSource = dataSource;
        this.settings = settings;
        this.settingsItemMapper = settingsItemMapper;
        this.preferences = preferences;
    }

    @Override
    public final void refresh() {
        // ProfileSetupStep runs only after the section task succeeds. TooltipAction runs only if
        // that step succeeds as well.
        this.settingsItemMapper.getSubscriptionSection().onSuccessTask(new ProfileSetupStep(this.settingsItemMapper, this.pendingFlag, this.resultFlag)).onSuccess(new TooltipAction(this, 4));
    }

    @Override
    public final void onStart() {
        // Uses MultiCallback(this, 3), which is separate from the ViewActionDispatcher subscribed
        // in onResume.
        this.settingsItemMapper.getSubscriptionSection().subscribe(new MultiCallback(this, 3));
    }

    @Override
    public final void onResume() {
        this.settingsItemMapper.getSubscriptionSection().subscribe(new ViewActionDispatcher(this, 16));
    }

    @Override
    public final void setNotificationsEnabled(boolean z) {
        // Nothing is stored here; the flag is handed to ActionRouter, which is run against the
        // view.
        runOnView(new ActionRouter(5, this, z));
    }

    @Override
    public final void setSoundEnabled(boolean z) {
        // As with notifications, the flag goes into SoundEnabledAction on the view rather than
        // into a preference field here.
        runOnView(new SoundEnabledAction(this, z, 1));
    }

    @Override
    public final void setVibrateEnabled(boolean z) {
        // The preference is written before refresh(), so the section chain runs again after the
        // new value is stored.
        this.preferences.setValue(z);
        refresh();
    }
}
