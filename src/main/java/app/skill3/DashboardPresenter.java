package app.skill3;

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
import app.mood.MoodRepository;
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
import app.skill.SkillUnlocker3;
import app.storage.UserStorage;
import app.time.Clock;

import java.util.ArrayList;

/**
 * Adds skill-level completion, reminders and the start flow on top of the base presenter. The
 * extra repositories are kept as fields here.
 */
public final class DashboardPresenter extends AnimateProgressListener {
    public final GoalRepository skillRepository;
    public final RitualRepository skillProgress;
    public final NotificationCallback analytics2;
    public final SkillLevelCompleter reminderScheduler;
    public final SkillProgressUpdater skillLevels2;
    public final UserStorage userSettings;
    public final Feature featureFlag;

    /**
     * Most dependencies go only to the superclass. userSettings is both passed up and kept, while
     * skillProgress, analytics, featureFlag, reminderScheduler and skillLevels are kept only here.
     */
    public DashboardPresenter(final GoalRepository skillRepository, final AlarmStore eventRepository, final ReminderManager remindersCleaner, final RitualManager missionManager, final RitualRepository skillProgress, final RitualResolver moodResolver, final NotificationCallback analytics, final UserStorage userSettings, final Feature featureFlag, final Clock clock, final MoodRepository moodRepository, final DravoVioCleaner errorReporter, final SkillLevelCompleter reminderScheduler, final SkillProgressUpdater skillLevels, final SkillUnlocker3 featureSkillLevels, final SkillUnlocker onboardingScheduler) {
        super(skillRepository, eventRepository, remindersCleaner, missionManager, moodResolver, userSettings, clock, moodRepository, errorReporter, featureSkillLevels, onboardingScheduler);
        this.skillRepository = skillRepository;
        this.skillProgress = skillProgress;
        this.analytics2 = analytics;
        this.userSettings = userSettings;
        this.featureFlag = featureFlag;
        this.reminderScheduler = reminderScheduler;
        this.skillLevels2 = skillLevels;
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

    @Override
    public final wz.k_2<Void> loadWeek(final int offset, final int year, final SkillLevelBasePresenter.EntryPoint mode) {
        // Keeps the base load, then adds ResultHandler kind 1, then continues with
        // OnboardingContinuation for the same mode.
        return super.loadWeek(offset, year, mode)
                .C(new ResultHandler(this, 1), wz.k_2.j, null)
                .D(new OnboardingContinuation(7, this, mode));
    }

    @Override
    public final wz.k_2<Void> load2() {
        // TaskCallable kind 0 completes the current skill level before ResultHandler kind 0
        // updates the view.
        return wz.k_2.c(new TaskCallable(this, 0)).C(new ResultHandler(this, 0), wz.k_2.j, null);
    }

    @Override
    public final wz.k_2<Void> loadGoal(String habitId) {
        // Two holders are made per call: OnboardingTask2 fills them and ContinuationTask reads
        // them. Separate calls therefore never share values.
        wz.f_2 ritualId = new wz.f_2<>();
        wz.f_2 targetMillis = new wz.f_2<>();
        return wz.k_2.c(new OnboardingTaskCallable(4, this, habitId))
                .e(new OnboardingTask2(11, this, targetMillis, ritualId))
                .C(new ContinuationTask(this, ritualId, targetMillis, habitId), wz.k_2.j, null);
    }

    @Override
    public final void retry() {
        wz.k_2.c(new MainWorker(this, 5)).J(new MultiCallback(this, 5));
    }

    @Override
    public final wz.k_2<Void> start(SkillLevelBasePresenter.EntryPoint mode) {
        // A skill level with a schedule that is not yet complete takes the short path. Any other
        // state runs the full chain.
        if (getData().hasSchedule() && !getData().isComplete()) {
            return wz.k_2.b(new OnboardingTaskCallable(5, this, mode), wz.k_2.j, null);
        }
        // ChainHandler kind 0 casts the first result to IdBundle, so ResultCallable(2) must
        // produce one.
        return wz.k_2.c(new ResultCallable(2))
                .g(new ChainHandler(this, 0))
                .g(new ProfileTask(this, 14))
                .g(new ContinuationDispatcher(this, 14))
                .g(new CommunityActionTask(12, this, mode))
                .C(new ChainHandler(this, 1), wz.k_2.j, null);
    }

    public final boolean isSkillStarted(SkillLevel vowLevel) {
        // The consumed flag must be set first. A null vowLevel then counts as started.
        return ((SkillLevelPresenterData) this.getData()).skillLevel.get(SkillLevel.isConsumedProperty) && (
                vowLevel == null || vowLevel.getState().hasBeenStarted()
        );
    }

}
