/*
 * Bundles many small callbacks into one object: each instance holds an integer type plus a
 * receiver and an argument. Whichever interface method the caller invokes switches on type, casts
 * receiver and argument to what that branch expects, and runs that branch's work. accept2 handles
 * view actions for ritual, today, habit, onboarding, settings, dashboard and skill screens; get
 * stores payloads and reports payload errors; onResult and accept handle login and cache-miss
 * errors; then chains skill-level and file-load steps; the two invoke methods forward listener
 * events. onFileReady, check and onCompleted ignore type and read receiver and argument as one
 * fixed pair.
 */
package app.rituals;

import androidx.compose.ui.platform.b2_2;

import app.prefetch2.EventStoreModule;
import cache.CacheFilePresenter;
import app.prefetch2.ProcessorHolder;
import app.prefetch2.StoreHolder;

import callbacks.Producer;

import app.task.ValueContinuation;
import chain.ResultCallback;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.DownloadScreenConfig;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.OnboardingStepDownload;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.FeatureType;
import co.sylavik.shared.data.source.remote.ContentConfig;
import co.sylavik.shared.ruleengine.data.FlatCardConfig;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.an_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.common.collect.o2_2;

import conditions.ConditionWatcher;

import events.Disposable;

import app.storage2.FileDownloader;

import events.EventInfo;

import fetch.FetchQueue;
import fetch.FetchSource;

import fileactions.PathAction;

import crashguard.CrashGuard;

import habitdetail.HabitPresenter;
import habitdetail.HabitView;

import habitlist.HabitListPresenter;
import habitlist.HabitListView;

import iap.FeatureCheck;
import iap.PurchaseLogging;

import launch.LaunchRunnable;

import listeners.EventListener;

import app.login.LoginPresenter;

import messages.Message;

import messaging.PayloadProcessor;

import java.io.File;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import app.onboarding2.OnboardingPresenter;
import app.onboarding2.OnboardingView;

import org.joda.time.DateTime;

import payload.PayloadError;

import app.lorvitro.RitualContext2;

import app.callbacks4.LorviTroPresenterImpl;

import popup.PopupConfig;

import app.storage.Storage;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import prompt.PromptResolver;

import sdk.SdkState;
import sdk.UserSettings;

import settings.SettingsSpherePresenter;
import app.settings2.SettingsView;

import app.skill3.IdBundle;
import app.skill3.SkillItemView;
import app.skill3.SkillLevelPresenter;
import app.skill3.DashboardPresenter;
import app.skill3.SkillLevelScreen;

import app.task.Capture;
import app.task.Task;

import today.TodayPresenter;
import app.today2.TodayView;

import viewactions.ExceptionAction;

/**
 * Shared callback object; {@code type} selects which of the bundled callbacks runs.
 */
public final class RitualCallbackDispatcher implements BasePresenter.ViewAction, ValueContinuation, Producer, ResultCallback,
        p_2.b_2, p_2.a_2, FeatureCheck.Callback, FileDownloader.Listener, ConditionWatcher.Condition,
        Disposable.RegistryCallback, app.functional.Callback {
    /**
     * Selects the branch in every switching method; a value a method does not list falls to that
     * method's default branch, whose casts throw ClassCastException if receiver and argument are
     * of other classes.
     */
    public final int type;
    /**
     * Cast separately in each branch, so whoever constructs the object must pair receiver and
     * argument with the type; for example, type 0 in accept2 needs a RitualPresenter receiver and
     * a Task argument.
     */
    public final Object receiver;
    public final Object argument;

    public RitualCallbackDispatcher(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Stores the source and file on the slave before running its onReady hook, so the hook sees
     * both; with no hook set, the values are only stored.
     */
    @Override
    public final void onFileReady(File file) {
        FetchQueue.Slave slave = (FetchQueue.Slave) receiver;
        FetchSource source = (FetchSource) argument;
        slave.source = source;
        slave.file = file;
        Runnable onReady = slave.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    @Override
    public final void accept2(ScreenNamed view) {
        // Stays null. Case 9 passes it to the view when the download step is the first step.
        DownloadScreenConfig config = null;
        // Types 1, 8 and any other value not listed here fall to the default branch, which expects
        // a SkillLevel receiver and a Task argument, as the two-argument constructor's type 15
        // provides.
        switch (type) {
            case 0: {
                RitualPresenter ritualPresenter = (RitualPresenter) receiver;
                Task task = (Task) argument;
                RitualView ritualView = (RitualView) view;
                UserHabit userHabit = (UserHabit) task.getResult();
                // A null task result shows the empty state and saves nothing.
                if (userHabit != null) {
                    ritualView.showItem(userHabit);
                    String source = ritualPresenter.getSource();
                    Habit habit = ritualPresenter.habit;
                    // The presenter's habit is saved with its source only after the item has been
                    // shown.
                    ritualPresenter.preferences.save(habit, source);
                } else {
                    ritualView.showEmpty();
                }
                return;
            }
            case 2: {
                TodayPresenter todayPresenter = (TodayPresenter) receiver;
                Screen screen = (Screen) argument;
                TodayView todayView = (TodayView) view;
                todayView.showScreen(screen);
                // Set after the screen is displayed; case 5 sets the same flag for its popup.
                todayPresenter.popupShown = true;
                return;
            }
            case 3: {
                TodayPresenter todayPresenter = (TodayPresenter) receiver;
                FlatCardConfig flatCardConfig = (FlatCardConfig) argument;
                TodayView todayView = (TodayView) view;
                Storage store = todayPresenter.uiStorage.storage;
                // Both stored flat-card keys are removed whether or not a negative deeplink
                // exists, and the click is tracked as Negative in both cases.
                store.remove("flatCard_Config");
                store.remove("flatCard_ShowDate");
                if (flatCardConfig.hasNegativeActionDeeplink()) {
                    todayView.openNegativeDeeplink(flatCardConfig);
                }
                String id = flatCardConfig.getId();
                todayPresenter.analytics.trackFlatCardClicked(id, "Negative");
                return;
            }
            case 4: {
                TodayPresenter todayPresenter = (TodayPresenter) receiver;
                TodayView todayView = (TodayView) view;
                FeatureType featureType = FeatureType.ALARM_SAVING_MODE;
                String screenName = todayView.getScreenName();
                // Tracks ALARM_SAVING_MODE with the view's screen name and null for the two middle
                // arguments, before the screen is shown.
                todayPresenter.analytics.trackFeature(featureType, null, null, screenName);
                todayView.showAlarmSavingMode();
                return;
            }
            case 5: {
                TodayPresenter todayPresenter = (TodayPresenter) receiver;
                // The popup is the presenter's deeplink tutorial step (community.TaskCallable 5).
                tutorialsteps.DeeplinkTutorialStep popupConfig = (tutorialsteps.DeeplinkTutorialStep) argument;
                TodayView todayView = (TodayView) view;
                todayView.handleDeeplinkStep(popupConfig);
                todayPresenter.popupShown = true;
                return;
            }
            case 6: {
                TodayPresenter todayPresenter = (TodayPresenter) receiver;
                PromptResolver.Result result = (PromptResolver.Result) argument;
                TodayView todayView = (TodayView) view;
                // Display shows its value as a prompt; Dismiss stores its value and reloads the
                // view; any other result subtype does nothing.
                if (result instanceof PromptResolver.Result.Display) {
                    todayView.showPrompt(((PromptResolver.Result.Display) result).value);
                } else if (result instanceof PromptResolver.Result.Dismiss) {
                    todayPresenter.dismissResult = ((PromptResolver.Result.Dismiss) result).value;
                    todayView.reload();
                }
                return;
            }
            case 7: {
                HabitPresenter habitPresenter = (HabitPresenter) receiver;
                Task task = (Task) argument;
                HabitView habitView = (HabitView) view;
                // Casts the task result to Habit and pairs it with the presenter's current config
                // value.
                habitView.showHabit((Habit) task.getResult(), habitPresenter.config.getValue());
                return;
            }
            case 9: {
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) receiver;
                OnboardingStepDownload download = (OnboardingStepDownload) argument;
                OnboardingView onboardingView = (OnboardingView) view;
                o2_2 steps = OnboardingPresenter.ignoredStepTypes;
                // The content config is saved first, and only when the step has one, before the
                // download screen is shown.
                if (download.hasContentConfig()) {
                    ContentConfig contentConfig = download.getContentConfig();
                    onboardingPresenter.onboardingProvider.remoteDataSource.saveConfig(contentConfig);
                }
                // A download step that opens the onboarding shows the plain loading screen (as
                // startJourneyDownload dispatches no progress for it); a later one shows its own.
                onboardingView.showDownload(onboardingPresenter.getCurrentStepIndex() != 0 ? download.getScreenConfig() : config);
                // Loading is switched on before startJourneyDownload, so the view is already
                // loading when the download starts.
                onboardingView.setLoading(true);
                onboardingPresenter.startJourneyDownload();
                return;
            }
            case 10: {
                LorviTroPresenterImpl lorviTroPresenter = (LorviTroPresenterImpl) receiver;
                Task task = (Task) argument;
                // The result is the ritual data DeferredTask 26 builds for the habit stepped back
                // to (finishRitual); the player shows it.
                lorviTroPresenter.showRitualItem((RitualContext2) task.getResult());
                return;
            }
            case 11: {
                HabitListPresenter habitListPresenter = (HabitListPresenter) receiver;
                UserHabit userHabit = (UserHabit) argument;
                ((HabitListView) view).showHabitAt(userHabit, habitListPresenter.userHabits.indexOf(userHabit));
                return;
            }
            case 12: {
                SettingsSpherePresenter settingsPresenter = (SettingsSpherePresenter) receiver;
                Task task = (Task) argument;
                SettingsView settingsView = (SettingsView) view;
                // Cleared before the outcome is checked, so a failed backup also ends the
                // in-progress flag.
                settingsPresenter.backupInProgress = false;
                if (!task.isFaulted()) {
                    settingsView.hideProgress();
                } else {
                    Ln.e("SettingsSpherePresenter", task.getError(), "PerformBackup Failed");
                    // A faulted backup logs the task error and shows sign-in instead of hiding the
                    // progress.
                    settingsView.showSignIn();
                }
                return;
            }
            case 13: {
                // Sent by ChainHandler's last step of DashboardPresenter.start, on the dashboard's
                // skill level screen.
                DashboardPresenter dashboardPresenter = (DashboardPresenter) receiver;
                Task task = (Task) argument;
                SkillLevelScreen dashboardView = (SkillLevelScreen) view;
                DashboardPresenter.applyIdBundle(dashboardView, (IdBundle) task.getResult());
                // The share button depends on the share_from_journeys_enabled flag and the hint on
                // canShowHint(null); the two checks are independent.
                if (dashboardPresenter.featureFlag.isEnabled("share_from_journeys_enabled")) {
                    dashboardView.showShareButton();
                }
                if (dashboardPresenter.canShowHint(null)) {
                    dashboardView.showHint();
                }
                return;
            }
            default: {
                Task task = (Task) argument;
                SkillLevel requested = (SkillLevel) receiver;
                SkillItemView skillItemView = (SkillItemView) view;
                SkillLevel skillLevel = (SkillLevel) task.getResult();
                // A null result logs an error naming the requested level and shows the error view;
                // otherwise the found level is logged at debug and shown.
                if (skillLevel == null) {
                    Ln.e("SkillLevelPresenter", "No Goal SkillLevel could be found for=" + requested);
                    skillItemView.showError();
                } else {
                    Ln.d("SkillLevelPresenter", "Showing Goal SkillLevel=" + skillLevel);
                    skillItemView.showSkill(skillLevel);
                }
                return;
            }
        }
    }

    @Override
    public final boolean check() {
        OnboardingPresenter onboardingPresenter = (OnboardingPresenter) receiver;
        Capture attempts = (Capture) argument;
        // True once the journey download has finished or the count in the Capture, which must hold
        // an Integer, exceeds 10. For example, 10 attempts with the download pending gives false,
        // and 11 gives true.
        return onboardingPresenter.onboardingStateStore.isJourneyDownloadFinished() || ((Integer) attempts.getValue()).intValue() > 10;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 24: {
                PayloadProcessor processor = (PayloadProcessor) receiver;
                Message message = (Message) argument;
                // Returns whatever the store's save returns for the message.
                return processor.store.save(message);
            }
            default: {
                PayloadProcessor processor = (PayloadProcessor) receiver;
                Map map = (Map) argument;
                // Reports one INVALID_PAYLOD error per entry, with the entry's String key and its
                // value, which must be an Integer, widened to long. An empty map reports nothing,
                // and this branch returns null.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long value = ((Integer) entry.getValue()).intValue();
                    PayloadError.Reason reason = PayloadError.Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    processor.errorReporter.report(value, reason, key);
                }
                return null;
            }
        }
    }

    /**
     * Starts purchase logging at most once. The LaunchRunnable for the app id goes to the SDK
     * executor only when settings is non-null with h true, auto logging is enabled after
     * UserSettings initializes, and started is still false. Each guarded block is skipped while
     * CrashGuard marks its class or instance disabled, and any Throwable inside it goes to
     * CrashGuard.handle instead of propagating.
     */
    public final void onCompleted() {
        com.facebook.internal.p_2 settings = (com.facebook.internal.p_2) receiver;
        String appId = (String) argument;
        PurchaseLogging instance = PurchaseLogging.INSTANCE;
        if (!CrashGuard.isDisabled(PurchaseLogging.class)) {
            try {
                boolean autoLoggingEnabled = false;
                boolean purchaseLoggingEnabled = settings != null && settings.h;
                SdkState sdkConfig = SdkState.INSTANCE;
                UserSettings userSettings = UserSettings.INSTANCE;
                if (!CrashGuard.isDisabled(UserSettings.class)) {
                    try {
                        UserSettings.INSTANCE.initialize();
                        // If initialize or this read throws, autoLoggingEnabled stays false, so
                        // nothing is launched.
                        autoLoggingEnabled = UserSettings.autoLogging.isEnabled();
                    } catch (Throwable error) {
                        CrashGuard.handle(UserSettings.class, error);
                    }
                }
                if (purchaseLoggingEnabled && autoLoggingEnabled) {
                    PurchaseLogging purchaseLogging = PurchaseLogging.INSTANCE;
                    if (!CrashGuard.isDisabled(purchaseLogging)) {
                        try {
                            if (!PurchaseLogging.started) {
                                // Set before the runnable is submitted, so a later call in the
                                // same process skips the launch.
                                PurchaseLogging.started = true;
                                SdkState.getExecutor().execute(new LaunchRunnable(appId, 13));
                            }
                        } catch (Throwable error) {
                            CrashGuard.handle(purchaseLogging, error);
                        }
                    }
                }
            } catch (Throwable error) {
                CrashGuard.handle(PurchaseLogging.class, error);
            }
        }
    }

    /** As an error callback (GetCacheFileUseCase's failed load): the same as onResult. */
    @Override
    public final void accept(Object value) {
        onResult(value);
    }

    @Override
    public final void onResult(Object value) {
        // Type 1 sends the exception to the login presenter's view as ExceptionAction 19 and
        // ignores value; every other type treats value as the cache-miss exception.
        switch (type) {
            case 1: {
                BasePresenter presenter = (LoginPresenter) receiver;
                Exception exception = (Exception) argument;
                presenter.onView(new ExceptionAction(exception, 19));
                return;
            }
            default: {
                String path = (String) receiver;
                EventStoreModule.Listener listener = (EventStoreModule.Listener) argument;
                Ln.w("GetCacheFileUseCase", (Exception) value, "File not found in cache for " + b2_2.W(path));
                String name = b2_2.W(path);
                // The listener must be a CacheFilePresenter.FileListener or this cast throws; the
                // PathAction goes to the view of the listener's outer presenter.
                CacheFilePresenter.FileListener fileListener = (CacheFilePresenter.FileListener) listener;
                PathAction action = new PathAction(name, 11);
                fileListener.this$0.onView(action);
                return;
            }
        }
    }

    @Override
    public final Object then(Object value) {
        // Type 14 returns an Optional rather than a task; every other type returns a Task from the
        // file-load step.
        switch (type) {
            case 14: {
                SkillLevelPresenter skillLevelPresenter = (SkillLevelPresenter) receiver;
                SkillLevel skillLevel = (SkillLevel) argument;
                Optional optional;
                // Time-based skills resolve their goal through goalResolver at the clock's current
                // time; any other skill gives an Optional holding the skill itself.
                if (skillLevel.getSkill().isTimeBased()) {
                    DateTime time = skillLevelPresenter.clock.now();
                    Dravovio dravovio = skillLevel.getSkillLevelGoal();
                    Skill skill = skillLevel.getSkill();
                    optional = skillLevelPresenter.goalResolver.resolve(time, dravovio, skill);
                } else {
                    optional = Optional.ofNullable(skillLevel.getSkill());
                }
                return optional;
            }
            default: {
                ProcessorHolder request = (ProcessorHolder) receiver;
                String path = (String) argument;
                StoreHolder source = request.source;
                // When b2_2.v0 returns true for the path, this returns a faulted task carrying
                // IllegalArgumentException and never calls loadString.
                return b2_2.v0(path) ? Task.forError(new IllegalArgumentException("File path is null or empty"))
                        : source.source.loadString(path);
            }
        }
    }

    /**
     * Ignores type and passes receiver, argument, listener and flags to the static M call, cast to
     * the types that call takes.
     */
    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) receiver, (an_2) argument,
                (com.applovin.exoplayer2.a.b_2) listener, flags);
    }

    /**
     * Builds a type 15 dispatcher, which accept2 routes to its default SkillLevel branch.
     */
    public RitualCallbackDispatcher(SkillLevel skillLevel, Task task) {
        this.type = 15;
        this.argument = task;
        this.receiver = skillLevel;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 28 delivers the receiver event with the argument info to the listener, and types 20
        // and 21 forward to static calls. Types 26, 27 and any unlisted value deliver nothing;
        // they only call getClass on the listener, which throws NullPointerException if it is
        // null.
        switch (type) {
            case 20:
                com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b_2.a_2) receiver, (ac_2) argument,
                        (com.applovin.exoplayer2.a.b_2) listener);
                return;
            case 21:
                com.applovin.exoplayer2.a.a_2.R((com.applovin.exoplayer2.a.b_2.a_2) receiver,
                        (com.applovin.exoplayer2.c.e_2) argument, (com.applovin.exoplayer2.a.b_2) listener);
                return;
            case 26:
                ((EventListener) listener).getClass();
                return;
            case 27:
                ((EventListener) listener).getClass();
                return;
            case 28: {
                EventListener.Event event = (EventListener.Event) receiver;
                EventInfo info = (EventInfo) argument;
                ((EventListener) listener).onEvent(event, info);
                return;
            }
            default:
                ((EventListener) listener).getClass();
                return;
        }
    }
}
