package app.skill3;

import app.task.Task2;
import app.task.Capture;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.SkillLevel;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.dailycheck2.RitualResolver;
import app.notifications2.NotificationCallback;
import app.onboarding.OnboardingTask2;
import app.onboarding2.OnboardingContinuation;
import app.onboarding2.OnboardingTaskCallable;
import app.clicks.ContinuationTask;
import app.challenge.MainWorker;
import app.dispatch.MultiCallback;
import app.purchase.ResultCallable;
import app.repository.AlarmStore;
import app.repository.GoalRepository;
import app.repository.RitualRepository;
import app.ritual3.ContinuationDispatcher;
import app.community.CommunityActionTask;
import app.sections.model.ProfileTask;
import app.skill.SkillLevelCompleter;
import app.skill.SkillProgressUpdater;
import app.skill.DravoVioCleaner;
import app.skill.SkillUnlocker;
import app.skill.SkillGoalDropper;
import app.storage.UserStorage;
import app.time.Clock;

import java.util.ArrayList;

/**
 * Adds skill-level completion, reminders and the start flow on top of the base presenter. The
 * extra repositories are kept as fields here.
 */
public final class DashboardPresenter extends DashboardPresenterBase {
    public final GoalRepository skillRepository;
    public final RitualRepository skillProgress;
    public final NotificationCallback notificationCallback;
    public final SkillLevelCompleter skillLevelCompleter;
    public final SkillProgressUpdater skillProgressUpdater;
    public final UserStorage userSettings;
    public final Feature featureFlag;

    /**
     * Most dependencies go only to the superclass. userSettings is both passed up and kept, while
     * skillProgress, notificationCallback, featureFlag, skillLevelCompleter and
     * skillProgressUpdater are kept only here.
     */
    public DashboardPresenter(final GoalRepository skillRepository, final AlarmStore alarmStore, final ReminderManager reminderManager, final RitualManager ritualManager, final RitualRepository skillProgress, final RitualResolver ritualResolver, final NotificationCallback notificationCallback, final UserStorage userSettings, final Feature featureFlag, final Clock clock, final RitualRepository ritualRepository, final DravoVioCleaner dravoVioCleaner, final SkillLevelCompleter skillLevelCompleter, final SkillProgressUpdater skillProgressUpdater, final SkillGoalDropper goalDropper, final SkillUnlocker skillUnlocker) {
        super(skillRepository, alarmStore, reminderManager, ritualManager, ritualResolver, userSettings, clock, ritualRepository, dravoVioCleaner, goalDropper, skillUnlocker);
        this.skillRepository = skillRepository;
        this.skillProgress = skillProgress;
        this.notificationCallback = notificationCallback;
        this.userSettings = userSettings;
        this.featureFlag = featureFlag;
        this.skillLevelCompleter = skillLevelCompleter;
        this.skillProgressUpdater = skillProgressUpdater;
    }

    /**
     * Shows ids as messages, then tags as errors, then dates as countdowns, in that order. An
     * empty bundle shows nothing.
     */
    public static void applyIdBundle(SkillLevelScreen screen, IdBundle bundle) {
        for (String id : bundle.ids) {
            screen.showMessage(id);
        }
        // tags is a raw list, so any non-String element fails here with ClassCastException.
        for (String name : (ArrayList<String>) bundle.tags) {
            screen.showError(name);
        }
        // Each Long is unboxed, so a null entry throws NullPointerException.
        for (long secondsLeft : bundle.dates) {
            screen.showCountdown(secondsLeft);
        }
    }

    /**
     * Whether the dashboard's hint may show (RitualCallbackDispatcher 13): once per user, the first
     * time it is asked; the time it showed is kept in the user's storage under the hint's key, and
     * null names the journey hint, the one this screen has.
     */
    public final boolean canShowHint(String hintKey) {
        String key = hintKey != null ? hintKey : "journeyHintShown";
        if (userSettings.getDateTime(key) != null) {
            return false;
        }
        userSettings.setDateTime(key, clock.now());
        return true;
    }

    @Override
    public final Task2<Void> loadWeek(final int offset, final int year, final BasePresenter.EntryPoint mode) {
        // Keeps the base load, then adds ResultHandler kind 1, then continues with
        // OnboardingContinuation for the same mode.
        return super.loadWeek(offset, year, mode)
                .continueWith(new ResultHandler(this, 1), Task2.UI_THREAD_EXECUTOR, null)
                .onSuccessTask(new OnboardingContinuation(7, this, mode));
    }

    @Override
    public final Task2<Void> load() {
        // TaskCallable kind 0 completes the current skill level before ResultHandler kind 0
        // updates the view.
        return Task2.callInBackground(new TaskCallable(this, 0)).continueWith(new ResultHandler(this, 0), Task2.UI_THREAD_EXECUTOR, null);
    }

    /**
     * The shown level's content was read to its end: the level is marked consumed once, in the
     * background, as SkillLevelStore.notifyChanged marks its level (BackgroundTask 0).
     */
    @Override
    public final void onContentSeen() {
        final SkillLevel skillLevel = ((SkillLevelPresenterData) getData()).skillLevel;
        Task2.callInBackground(() -> {
            if (!skillLevel.get(SkillLevel.isConsumedProperty)) {
                skillLevel.set(SkillLevel.isConsumedProperty, Boolean.TRUE);
                goalRepository.database.persist(skillLevel, 0);
            }
            return null;
        });
    }

    /** An audio level played to its end: its content counts as seen. */
    @Override
    public final void onAudioCompleted() {
        onContentSeen();
    }

    /** The level's complete action (menu, done block, the alarm's action): load completes it. */
    @Override
    public final void onCompleteClicked() {
        load();
    }

    /** The content pages' done block (ScreenActionRunner, ScreenAction): as the motivator's done block, it completes the level. */
    @Override
    public final void onContentAction() {
        load();
    }

    /** The content's accept link (ContentWebViewClient), as ContentFragment's own accept link starts the goal. */
    @Override
    public final void onGoalAccepted(BasePresenter.EntryPoint entryPoint) {
        start(entryPoint);
    }

    @Override
    public final Task2<Void> loadGoal(String habitId) {
        // Two holders are made per call: OnboardingTask2 fills them and ContinuationTask reads
        // them. Separate calls therefore never share values.
        Capture ritualId = new Capture<>(null);
        Capture targetMillis = new Capture<>(null);
        return Task2.callInBackground(new OnboardingTaskCallable(4, this, habitId))
                .continueWith(new OnboardingTask2(11, this, targetMillis, ritualId))
                .continueWith(new ContinuationTask(this, ritualId, targetMillis, habitId), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void retry() {
        Task2.callInBackground(new MainWorker(this, 5)).subscribe(new MultiCallback(this, 5));
    }

    @Override
    public final Task2<Void> start(BasePresenter.EntryPoint mode) {
        // A skill level with a schedule that is not yet complete takes the short path. Any other
        // state runs the full chain.
        if (getData().hasSchedule() && !getData().targetRitualHasAlarm()) {
            return Task2.call(new OnboardingTaskCallable(5, this, mode), Task2.UI_THREAD_EXECUTOR, null);
        }
        // ChainHandler kind 0 casts the first result to IdBundle, so ResultCallable(2) must
        // produce one.
        return Task2.callInBackground(new ResultCallable(2))
                .continueWithTask(new ChainHandler(this, 0))
                .continueWithTask(new ProfileTask(this, 14))
                .continueWithTask(new ContinuationDispatcher(this, 14))
                .continueWithTask(new CommunityActionTask(12, this, mode))
                .continueWith(new ChainHandler(this, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

}
