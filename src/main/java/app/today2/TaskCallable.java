/*
 * Runs one of many small background jobs behind a single Callable. The constructor fixes an
 * integer task id, a target object and an argument; call() switches on the id, casts target and
 * argument to the types that case expects, and works through the target's repositories, stores or
 * presenter state. Ids 0 to 22 each pick a job, and any other id falls to the default file write.
 * Results vary by job: a lookup result, a Boolean, a built model, null, or GarviDexModel.INSTANCE.
 * A target or argument of the wrong type surfaces only when call() runs, as a ClassCastException.
 */
package app.today2;

import today.TodayPresenter;
import androidx.compose.ui.platform.b2_2;
import androidx.compose.ui.platform.q3_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.ChallengeRitualConfig;
import co.sylavik.shared.data.OnboardingStepScript;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.Note;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.SkillGoalType;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.mvp.tabs.domain.model.AutoValue_TabTooltipModel;
import co.sylavik.shared.mvp.tabs.domain.model.TabTooltipModel;
import co.sylavik.shared.ruleengine.data.TabTooltipConfig;
import co.sylavik.shared.ruleengine.namespaces.DefaultNamespaceImpl;
import co.sylavik.shared.ruleengine.namespaces.ScriptNamespaceContextual;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.o2_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.joda.time.DateTimeConstants;

import app.task.Capture;
import app.challenge.WeeklyChallengePresenter;
import app.content3.FilterPredicate;
import editorial3.MappingFunction;
import app.profile2.ProfilePresenter;
import app.functional.GarviDexModel;
import app.note.presenter.HabitNotePresenter;
import notifications.NotifierHub;
import app.onboarding2.OnboardingPresenter;
import app.lorvitro.RitualPlan;
import app.profile.ProfilePictureStore;
import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import ritual.RitualLookup;
import app.ritual.detail.RitualDetailPresenter;
import app.callbacks4.LorviTroPresenterImpl;
import app.today.sections.TodayDependencies;
import settings.sync.DefaultSettingsSyncPresenter;
import app.skill3.BasePresenter;
import app.skill3.IdBundle;
import app.skill3.SkillLevelPresenter2;
import app.skill3.SkillLevelPresenterData;
import app.skill3.SkillLevelPresenterImpl;
import app.skill3.SkillLevelStore;
import app.skill3.LoadState;
import skill.SkillProgressPresenter;
import configcache.FileContent;
import configcache.FileLock;
import configcache.FileWriteTask;
import app.camera.impl.Strings;
import tabs2.TabStateHolder;
import app.tasks.TaskLoader;

/**
 * Runs one of several background tasks, chosen by {@code taskId}, on {@code target} with {@code argument}.
 */
public final class TaskCallable implements Callable {
    /**
     * Selects the branch in call(); each value from 0 to 22 picks its own job, and any other
     * value, including a negative one, runs the default file write.
     */
    public final int taskId;
    /**
     * The object the chosen job reads and changes; its runtime type must match the cast in that
     * case.
     */
    public final Object target;
    /**
     * Per-job input, cast inside the case; case 0 is the only branch that checks it for null
     * before use.
     */
    public final Object argument;

    /**
     * Nothing is checked here, so a mismatched id and type pair fails only later, inside call().
     */
    public TaskCallable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        switch (taskId) {
            case 0:
                TodayPresenter todayPresenter = (TodayPresenter) this.target;
                Card card = (Card) this.argument;
                // A null Card makes the task return null without writing anything.
                if (card != null) {
                    // The card is rewritten and saved only when at least one flag is false. For
                    // example, open=true and dismiss=false sets both to true and saves; when both
                    // are already true nothing is written.
                    if (!card.get(Card.isOpenColumn).booleanValue() || !card.get(Card.canDismissColumn).booleanValue()) {
                        card.set(Card.isOpenColumn, Boolean.TRUE);
                        card.set(Card.canDismissColumn, Boolean.TRUE);
                        todayPresenter.repositories.getStatusRepository().database.J(card, 0);
                    }

                }
                return null;
            case 1:
                NotifierHub notifierHub = (NotifierHub) this.target;
                String skillId = (String) this.argument;
                com.yahoo.squidb.data.a_2 skill = notifierHub.contentStore.find(skillId);
                String currentUid = notifierHub.ritualRepository.getCurrentDravoVioId();
                // True only when the skill exists, the current id is non-null and the two ids are
                // equal; any missing value yields false rather than an exception.
                boolean matches = skill != null && currentUid != null && currentUid.equals((String) skill.get(Skill.dravoVioIdColumn));
                return matches;
            case 2:
                TodayDependencies sections = (TodayDependencies) this.target;
                SkillGoal skillGoal = (SkillGoal) this.argument;
                // The number of habit ids on the goal is the count every mapped stat entry is
                // compared against.
                int size = skillGoal.getHabitIds().size();
                List list = (List) sections.source.findHabitStats(skillGoal.getUid()).stream().map(new MappingFunction(6)).collect(Collectors.toList());
                // A count mismatch returns false before any entry is checked: three habit ids but
                // two stats gives false. With zero ids and zero stats, the counts match, and
                // allMatch on the empty stream returns true.
                if (list.size() != size) {
                    return false;
                }
                // The clock is read once and handed to the predicate, so every entry is judged
                // against the same instant.
                return list.stream().allMatch(new FilterPredicate(2, sections, sections.clock.now()));
            case 3:
                WeeklyChallengePresenter challengePresenter = (WeeklyChallengePresenter) this.target;
                Capture session = (Capture) this.argument;
                // The capture is filled before the lookup, so the caller can read back the id that
                // find received.
                session.setValue(challengePresenter.sessionHolder.getCurrentDravoVioId());
                return challengePresenter.dataManager.getChallengeRepository().find((String) session.getValue());
            case 4:
                HabitNotePresenter habitNotePresenter = (HabitNotePresenter) this.target;
                String habitId = (String) this.argument;
                // The result is TRUE when a match exists and is never false; an empty lookup ends
                // the task with NoSuchElementException.
                if (!habitNotePresenter.userHabitRepository.findByName(habitId).isEmpty()) {
                    return Boolean.TRUE;
                }
                throw new NoSuchElementException();
            case 5:
                HabitNotePresenter notePresenter = (HabitNotePresenter) this.target;
                Note habitNote = (Note) this.argument;
                notePresenter.reminderRepository.database.J(habitNote, 0);
                return null;
            case 6:
                OnboardingPresenter videoPresenter = (OnboardingPresenter) this.target;
                OnboardingStepVideo stepVideo = (OnboardingStepVideo) this.argument;
                o2_2 ignoredStepTypes = OnboardingPresenter.ignoredStepTypes;
                // Each of the four texts goes through the presenter's formatter and is written
                // back onto the argument, which is then returned as the same object.
                stepVideo.setTitle(videoPresenter.textFormatter.format(stepVideo.getTitle()));
                stepVideo.setSubtitle(videoPresenter.textFormatter.format(stepVideo.getSubtitle()));
                stepVideo.setCtaText(videoPresenter.textFormatter.format(stepVideo.getCtaText()));
                stepVideo.setNegativeButtonText(videoPresenter.textFormatter.format(stepVideo.getNegativeButtonText()));
                return stepVideo;
            case 7:
                OnboardingPresenter scriptPresenter = (OnboardingPresenter) this.target;
                OnboardingStepScript stepScript = (OnboardingStepScript) this.argument;
                o2_2 ignoredScriptStepTypes = OnboardingPresenter.ignoredStepTypes;
                // The script screen is looked up by the step's script name together with the
                // current time from the presenter's clock.
                return scriptPresenter.contentManager.getScriptScreen(stepScript.getScriptName(), scriptPresenter.clock.now());
            case 8:
                LorviTroPresenterImpl ritualPresenter = (LorviTroPresenterImpl) this.target;
                HabitEventType eventType = (HabitEventType) this.argument;
                // Recent completion entries for the current ritual since the presenter's start
                // time; they become the plan's progressEntries.
                ArrayList habits = ritualPresenter.database.getRitualStatsRecorder().getRecentCompletion(ritualPresenter.currentRitual, ritualPresenter.startTime);
                final AppComponent system = ritualPresenter.database;
                final RitualRepository downloads = system.getRitualRepository();
                final AlarmStore alarmStore = system.getAlarmStore();

                final AlarmStore alarmStore2 = alarmStore;
                Ritual ritual = ritualPresenter.currentRitual;
                // The value computed here from the alarm store and the current ritual is later
                // placed in builder.completedCount.
                int ritualId = RitualRepository.computeStreakNow(alarmStore2, ritual);
                String subtitle = ritualPresenter.currentRitual.getName();
                String title = ritualPresenter.currentRitual.getImage();
                // active is true only for RITUAL_COMPLETE; any other event type, or null, gives
                // false.
                boolean completed = eventType == HabitEventType.RITUAL_COMPLETE;
                RitualPlan.Builder builder = new RitualPlan.Builder();
                builder.subtitle = (subtitle);
                builder.title = (title);
                builder.active = (completed);
                builder.totalCount = (ritualPresenter.countCompletedHabits());
                int skipped = 0;
                // Counts HABIT_SKIP statuses into builder.streak. For example, statuses {1: SKIP,
                // 2: SNOOZE, 3: SKIP} give streak 2.
                for (final Long key : ritualPresenter.habitStatuses.keySet()) {
                    if (ritualPresenter.habitStatuses.get(key) == HabitEventType.HABIT_SKIP) {
                        skipped++;
                    }
                }
                builder.streak = (skipped);
                int snoozed = 0;
                // A second pass counts HABIT_SNOOZE statuses into builder.bestStreak; the example
                // above gives 1.
                for (final Long key2 : ritualPresenter.habitStatuses.keySet()) {
                    if (ritualPresenter.habitStatuses.get(key2) == HabitEventType.HABIT_SNOOZE) {
                        snoozed++;
                    }
                }
                builder.bestStreak = (snoozed);
                builder.rank = (ritualPresenter.completedHabits);
                builder.completedCount = (ritualId);
                builder.progressEntries = (habits);
                builder.startDate = (ritualPresenter.startTime);
                // The three goal fields are copied straight from the presenter's state object.
                builder.locked = (ritualPresenter.state.isGoalCompleted);
                builder.label = (ritualPresenter.state.goalName);
                builder.visible = (ritualPresenter.state.hasGoalProgress);
                // The plan is built from the fully populated builder, so every field must be set
                // before this line.
                return new RitualPlan(builder);
            case 9:
                ProfilePresenter profilePresenter = (ProfilePresenter) this.target;
                String path = (String) this.argument;
                File file = new File(path);
                if (file.exists()) {
                    ProfilePictureStore pictureStore = profilePresenter.userStore;
                    // invalidate precedes the copy and notifyListeners follows it, so listeners are
                    // told only after the file is written.
                    pictureStore.invalidate();
                    // The copy sits behind a background-thread assertion, so this case expects to
                    // run off the main thread.
                    RuntimeAssert.assertInBackground("Profile picture must be copied while in background thread");
                    pictureStore.fileStore.copyFile("", "ProfilePicture.jpg", file);
                    pictureStore.notifyListeners();
                } else {
                    // A missing file is only logged; the task still completes with
                    // GarviDexModel.INSTANCE.
                    Ln.e("PublicProfileEditPresenter", Strings.concat("Saving profile picture failed, no file found for path: ", path));
                }
                GarviDexModel savedResult = GarviDexModel.INSTANCE;
                return savedResult;
            case 10:
                DefaultSettingsSyncPresenter settingsPresenter = (DefaultSettingsSyncPresenter) this.target;
                UserHabit userHabit = (UserHabit) this.argument;
                // Persists the habit through the user habit repository and returns null.
                settingsPresenter.repository.getUserHabitRepository().store(userHabit);
                return null;
            case 11:
                RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter) this.target;
                String habitName = (String) this.argument;
                // The tag is read from the ritual before either check, and the tag check runs
                // first, so when both values fail the tag message is the one thrown.
                String tag = ritualDetailPresenter.ritual.get(Ritual.TAG);
                if (b2_2.v0(tag)) {
                    throw new IllegalArgumentException("Ritual tag is null or empty");
                } else if (b2_2.v0(habitName)) {
                    throw new IllegalArgumentException("Habit name is null or empty");
                } else {
                    // The first argument is SECONDS_PER_HOUR / 2, that is 3600 / 2 = 1800. No
                    // habit is created when either check above throws.
                    UserHabit habit = ritualDetailPresenter.routineState.createHabit(DateTimeConstants.SECONDS_PER_HOUR / 2, tag, habitName);
                    final GarviDexModel result4 = GarviDexModel.INSTANCE;
                    String screenName = ritualDetailPresenter.currentScreenName();
                    // Analytics is recorded only after the habit has been created, using the
                    // current screen name.
                    ritualDetailPresenter.analytics.trackHabitAdded(habit.getHabit(), screenName);
                    return result4;
                }
            case 12:
                BasePresenter basePresenter = (BasePresenter) this.target;
                IdBundle bundle = (IdBundle) this.argument;
                LoadState state = basePresenter.getData();
                // The ritual is recreated only when the state has no schedule; otherwise data is
                // left alone and the bundle is returned unchanged.
                if (!state.hasSchedule()) {
                    // This cast assumes the loaded state is SkillLevelPresenterData; any other
                    // LoadState throws ClassCastException here.
                    SkillLevelPresenterData data = (SkillLevelPresenterData) state;
                    // Only custom skill goals may recreate their ritual
                    b2_2.K(data.skillLevel.getSkillGoal().getType() == SkillGoalType.CUSTOM,
                            "Recreating the ritual is only available for Challenge SkillTracks.");
                    ChallengeRitualConfig challengeConfig = basePresenter.userStorage.getLastChallengeRitual();
                    Ritual newRitual = basePresenter.ritualManager.createCustomRitual(challengeConfig);
                    SkillLevel trackLevel = data.skillLevel;
                    // Optional.of throws NullPointerException on null, so past this line the
                    // optional always holds the new ritual.
                    Optional ritualOptional = Optional.of(newRitual);
                    AlarmStore alarms = basePresenter.alarmStore;
                    boolean hasAlarm = ritualOptional.isPresent() && alarms.hasActiveAlarm((Ritual) ritualOptional.get());
                    // Replaces the presenter's data with the same level plus the new ritual and
                    // its alarm flag; the argument bundle passes through untouched.
                    basePresenter.data = new SkillLevelPresenterData(trackLevel, ritualOptional, hasAlarm);
                }
                return bundle;
            case 13:
                SkillProgressPresenter progressPresenter = (SkillProgressPresenter) this.target;
                Capture habitsCapture = (Capture) this.argument;
                String levelUid = progressPresenter.getData().skillLevel.getUid();
                // The level is re-read from the store by uid, so its state check uses stored data
                // rather than the presenter's copy.
                SkillLevel skillLevel = progressPresenter.skillStore.find(levelUid);
                final GarviDexModel result3 = GarviDexModel.INSTANCE;

                // The capture is left untouched unless the level exists, is IN_PROGRESS, has habit
                // ids and at least one of them matches; every path returns
                // GarviDexModel.INSTANCE.
                if (skillLevel != null && skillLevel.getState() == GoalState.IN_PROGRESS) {
                    final SkillGoal skillGoal2;
                    skillGoal2 = skillLevel.getSkillGoal();

                    List<String> habitIds = skillGoal2.getHabitIds();
                    if (habitIds != null) {
                        ArrayList matchingHabits = progressPresenter.goalStore.findAllByIds(habitIds);
                        if (!matchingHabits.isEmpty()) habitsCapture.setValue(matchingHabits);


                    }
                    return result3;
                }
                return result3;
            case 14:
                SkillLevelStore levelStore = (SkillLevelStore) this.target;
                String skillLevelId = (String) this.argument;
                // The cache is overwritten with the freshly found level before any check on it.
                levelStore.skillLevelCache = levelStore.goalRepository.find(skillLevelId);
                ArrayList newlyReadIds = new ArrayList();
                // Only an unread level is marked and has its uid collected; an already-read level
                // leaves the first list empty. The second list of the returned bundle is always
                // empty here.
                if (!levelStore.skillLevelCache.isRead()) {
                    levelStore.goalRepository.markCompleted(levelStore.skillLevelCache);
                    newlyReadIds.add(levelStore.skillLevelCache.getUid());
                }
                // Tracking runs whether or not the level was just marked.
                levelStore.skillProgressUpdater.track(levelStore.skillLevelCache);
                return new IdBundle(newlyReadIds, new ArrayList());
            case 15:
                SkillLevelPresenterImpl levelPresenter = (SkillLevelPresenterImpl) this.target;
                String skillLevelUid = (String) this.argument;
                return levelPresenter.skillLevelRepository.getGoalRepository().find(skillLevelUid);
            case 16:
                SkillLevelPresenter2 skillLevelPresenter = (SkillLevelPresenter2) this.target;
                String skillUid = (String) this.argument;
                skillLevelPresenter.currentSkill = skillLevelPresenter.goalRepository.find(skillUid);
                // The alarm lookup uses currentSkill, so it must follow the assignment above.
                skillLevelPresenter.currentAlarm = skillLevelPresenter.alarmStore.findByNotification(skillLevelPresenter.currentSkill);
                ArrayList markedIds = new ArrayList();
                // As in case 14, only an unread skill is marked and its uid returned; this case
                // calls update rather than track afterwards.
                if (!skillLevelPresenter.currentSkill.isRead()) {
                    skillLevelPresenter.goalRepository.markCompleted(skillLevelPresenter.currentSkill);
                    markedIds.add(skillLevelPresenter.currentSkill.getUid());
                }
                skillLevelPresenter.skillProgressUpdater.update(skillLevelPresenter.currentSkill);
                return new IdBundle(markedIds, new ArrayList());
            case 17:
                RitualLookup ritualLookup = (RitualLookup) this.target;
                // Looks the ritual up directly in the ritual store by the string argument.
                return ritualLookup.ritualStore.find((String) this.argument);
            case 18:
                TaskLoader task = (TaskLoader) this.target;
                String id = (String) this.argument;
                // Looks the challenge up directly in the task loader's challenge repository.
                return task.challengeRepository.find(id);
            case 19:
                TabStateHolder tabStateHolder = (TabStateHolder) this.target;
                List<Tab> options = (List<Tab>) this.argument;
                Optional<TabTooltipModel> result;
                TabTooltipConfig config = tabStateHolder.tabsSettings.getTabTooltipConfig();
                // No tooltip config means an empty Optional, not an error.
                if (config == null) {
                    result = Optional.empty();
                } else {
                    Tab resolvedTab = tabStateHolder.tabsSpec.toTab(config.getTab(), null);
                    // A config naming a tab that cannot be resolved, or that is not among the
                    // offered options, throws IllegalArgumentException carrying the configured tab
                    // id.
                    if (resolvedTab == null || !options.contains(resolvedTab)) {
                        throw new IllegalArgumentException("Tab unavailable: [" + config.getTabId() + "]");
                    }
                    // The title is formatted through tabsTracker, and the dismissable flag is
                    // copied from the config.
                    result = Optional.of(new AutoValue_TabTooltipModel(resolvedTab, tabStateHolder.tabsTracker.format(config.getTitle()), config.isDismissable()));
                }
                return result;
            case 20:
                // Delegates to the static helper, passing the target and the string argument.
                return DefaultNamespaceImpl.invokeLaunchDeeplink((DefaultNamespaceImpl) this.target, (String) this.argument);
            case 21:
                // Delegates to the static helper with the target and the script string.
                return ScriptNamespaceContextual.runVoidScript((ScriptNamespaceContextual) this.target, ((String) this.argument));
            case 22:
                final q3_2 runner = (q3_2) this.target;
                final Callable callable = (Callable) this.argument;
                // The latch object is read before the callable runs, and the callable's result is
                // stored before countDown. A thread returning from await on that latch therefore
                // sees the stored result.
                final Object latchObject = runner.d;
                // The waiting thread is released even when the callable throws
                try {
                    runner.c = callable.call();
                } finally {
                    CountDownLatch countDownLatch = (CountDownLatch) latchObject;
                    // With no latch present, the result is stored but nothing is signalled.
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                }
                // The callable's result is kept on the runner, not returned from this task.
                return null;
            default:
                // Runs for every task id outside 0 to 22.
                FileWriteTask writeTask = (FileWriteTask) this.target;
                FileContent content = (FileContent) this.argument;
                FileLock lock = writeTask.lock;
                // Holding the FileLock serializes all writes that share this lock object, so their
                // contents do not interleave.
                synchronized (lock) {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file content
                    // rather than appending to it.
                    FileOutputStream stream = lock.context.openFileOutput(lock.fileName, 0);
                    try {
                        // The content's toString() is written as UTF-8 bytes, and the stream is
                        // closed in finally, still under the lock, even if the write throws.
                        stream.write(content.toString().getBytes("UTF-8"));
                    } finally {
                        stream.close();
                    }
                }
                return null;
        }
    }
}
