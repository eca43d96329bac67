/*
 * Bundles three unrelated background jobs behind one Callable, chosen by the constructor used. The
 * DailyCoachingPresenter form (taskId 0) loads a ritual and a habit and may link them. The
 * CreateHabitPresenter form (taskId 1) builds a new custom habit. The JourneyProgressPresenter
 * form (taskId 2) gathers progress for the current skill track. The argument fields are untyped
 * and mean different things per job, so call() casts them back according to taskId; results reach
 * the caller through Capture sinks set inside call(), plus the returned value.
 */
package app.coaching.presenter;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.enums.DravoVioType;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import migration.AffectedUsersMigration;

import app.android.SwitchPredicate;

import app.callbacks.MultiCallback;

import app.habit3.CreateHabitPresenter;
import app.habit3.HabitItemSource;

import app.interaction.work.IdMatchPredicate;

import app.journey.JourneyProgressPresenter;

import app.functional.GarviDexModel;

import app.repository.AppComponent;
import app.repository.ChallengeRepository;

import app.dravovio.progress.DravoVioDetailedProgress;
import app.dravovio.progress.DravoVioSnapshot;

import app.task.Capture;

import app.ui.today.MultiActionConsumer;

import listitems.DravoVioListItem;

import presenter.BasePresenter;

import app.time.Clock2;

public final class RitualTaskCallable implements Callable {
    /**
     * Selects the switch branch in call(); it is fixed by the constructor as 0, 1 or 2.
     */
    public final int taskId;
    /**
     * The owning presenter; call() casts it to the type that matches taskId.
     */
    public final BasePresenter target;
    public final Capture primaryCapture;
    public final Object thirdArg;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Job 2: capture receives the track, capture2 its detailed progress, capture3 the skill
     * snapshots and capture4 the list item for a pending track.
     */
    public RitualTaskCallable(JourneyProgressPresenter journeyProgressPresenter,
                              Capture capture, Capture capture2,
                              Capture capture3, Capture capture4) {
        this.taskId = 2;
        this.target = journeyProgressPresenter;
        this.primaryCapture = capture;
        this.thirdArg = capture2;
        this.firstArg = capture3;
        this.secondArg = capture4;
    }

    @Override
    public Object call() {
        switch (this.taskId) {
            case 0: {
                DailyCoachingPresenter dailyCoachingPresenter = (DailyCoachingPresenter) this.target;
                // Both Optionals must hold values, because get() throws NoSuchElementException on
                // an empty one before any lookup runs.
                Optional optional = (Optional) this.firstArg;
                Optional optional2 = (Optional) this.secondArg;
                Capture habitCapture = (Capture) this.thirdArg;
                AppComponent appComponent = dailyCoachingPresenter.repository;
                Ritual find = appComponent.getRitualRepository().findForType((RitualType) optional.get());
                if (find == null) {
                    throw new RuntimeException("Failed to fetch ritual for type: " + optional.get());
                }
                Habit find2 = appComponent.getItemRepository().find((String) optional2.get());
                if (find2 == null) {
                    throw new RuntimeException("Failed to fetch habit with id: " + ((String) optional2.get()));
                }
                // Captures are filled only after both lookups succeed, so a thrown failure leaves
                // them unset.
                this.primaryCapture.setValue(find);
                habitCapture.setValue(find2);
                Optional session = Optional.empty();
                // The habit is added to the ritual only when the ritual has an active alarm (as in
                // CoachingIdCallable); the result then says whether it was new, otherwise it is an
                // empty Optional.
                if (appComponent.getAlarmStore().hasActiveAlarm(find)) {
                    Long rowId = find.getRowIdValue();
                    String uid = find2.getUid();
                    session = Optional.of(dailyCoachingPresenter.habitLinker.hasSkillGoal(rowId, uid));
                }
                return session;
            }
            case 1: {
                CreateHabitPresenter habitCreator = (CreateHabitPresenter) this.target;
                HabitItemSource itemSource = (HabitItemSource) this.firstArg;
                String str = (String) this.secondArg;
                String str2 = (String) this.thirdArg;
                // The duration comes from config in minutes and is stored in milliseconds: the
                // default 10 gives 10 × 60000 = 600000.
                Integer defaultDuration = 10;
                int duration = habitCreator.configProvider.getInteger("config_habit_duration", defaultDuration).intValue() * 60000;
                DateTime now = Clock2.now();
                // Picks the first source item accepted by the IdMatchPredicate built from str;
                // when one exists, MultiActionConsumer applies it to the new habit after its
                // defaults are set.
                Optional match = itemSource.getItems().stream().filter(new IdMatchPredicate(str, 6)).findFirst();
                Habit habit = new Habit();
                // Each call creates a fresh uid, so repeated calls with the same input produce
                // distinct habits.
                String uid = AffectedUsersMigration.newUid();
                habit.set(Habit.uid, uid);
                habit.setCreatedAt(now);
                habit.setUpdatedAt(now);
                String name = b2_2.q(str2);
                habit.set(Habit.name, name);
                // A configured duration of 0 turns the countdown off while still storing 0 as its
                // value.
                Boolean timerEnabled = duration != 0;
                habit.set(Habit.countDownEnabled, timerEnabled);
                Integer durationValue = duration;
                habit.set(Habit.countDownValue, durationValue);
                Boolean custom = Boolean.TRUE;
                habit.set(Habit.isCustom, custom);
                match.ifPresent(new MultiActionConsumer(habit, 12));
                // This lookup uses the raw str2, not the value b2_2.q produced for the name; the
                // new habit itself is only returned and not saved here.
                this.primaryCapture.setValue(habitCreator.habitRepository.find(str2));
                return habit;
            }
            default: {
                JourneyProgressPresenter journeyProgressPresenter = (JourneyProgressPresenter) this.target;
                Capture progressCapture = (Capture) this.thirdArg;
                Capture skillsCapture = (Capture) this.firstArg;
                Capture reportCapture = (Capture) this.secondArg;
                // The current track is where the track's start keeps it (the experiments storage).
                String currentId = journeyProgressPresenter.dravoVioLookup.getCurrentId();
                // When b2_2.v0 accepts currentId, nothing is looked up and no capture is set, but
                // the branch still returns GarviDexModel.INSTANCE.
                if (!b2_2.v0(currentId)) {
                    ChallengeRepository challengeRepository = journeyProgressPresenter.challengeRepository;
                    Dravovio dravovio = challengeRepository.find(currentId);
                    ArrayList skills = journeyProgressPresenter.dravoVioRepository.listBySkill(currentId);
                    // Reversing the list before findFirst yields the last skill, in list order,
                    // that SwitchPredicate accepts, or null if none does.
                    Skill lastSkill = (Skill) Lists.reverse(skills).stream().filter(new SwitchPredicate(21)).findFirst().orElse(null);
                    ArrayList snapshots = new ArrayList<>();
                    for (Skill skill : (ArrayList<Skill>) skills) {
                        String uid = skill.getUid();
                        ArrayList levels = journeyProgressPresenter.goalRepository.listBySkill(uid);
                        // Counts the levels in COMPLETED state; e.g. levels COMPLETED, COMPLETED,
                        // UNLOCKED, LOCKED give a snapshot of 4 levels with 2 completed.
                        int completed = 0;
                        for (SkillLevel level : (ArrayList<SkillLevel>) levels) {
                            if (level.getState() == GoalState.COMPLETED) {
                                completed++;
                            }
                        }
                        // Only the last matching skill is flagged, and only when it has an unlocked level not yet read.
                        boolean hasUnreadUnlocked = false;
                        if (!skill.isCompleted() && lastSkill != null && lastSkill.getUid().equals(skill.getUid())) {
                            for (SkillLevel level : (ArrayList<SkillLevel>) levels) {
                                if (!level.isRead() && level.getState() == GoalState.UNLOCKED) {
                                    hasUnreadUnlocked = true;
                                    break;
                                }
                            }
                        }
                        snapshots.add(new DravoVioSnapshot(skill, levels.size(), completed, hasUnreadUnlocked));
                    }
                    float progress = challengeRepository.getProgress(dravovio);
                    DravoVioDetailedProgress trainingLevelProgress;
                    // A progress of exactly 0.0f reports zero completions and a zero level count
                    // without querying them; any other value reads completions from the repository
                    // and the count from the track's level-count column.
                    if (progress == 0.0f) {
                        trainingLevelProgress = new DravoVioDetailedProgress(0.0f, 0, 0);
                    } else {
                        int completions = challengeRepository.countCompletions(dravovio);
                        int levelCount = dravovio.get(Dravovio.skillLevelCountColumn).intValue();
                        trainingLevelProgress = new DravoVioDetailedProgress(progress, completions, levelCount);
                    }
                    this.primaryCapture.setValue(dravovio);
                    progressCapture.setValue(trainingLevelProgress);
                    skillsCapture.setValue(snapshots);
                    // The pending track is optional; with none, the capture in secondArg is left
                    // unset.
                    Optional otherTrack = journeyProgressPresenter.progressSource.findPendingPledge();
                    if (otherTrack.isPresent()) {
                        Dravovio other = (Dravovio) otherTrack.get();
                        // The cast truncates the float progress to an int, e.g. 42.9 becomes 42.
                        int otherProgress = (int) challengeRepository.getProgress(other);
                        // Unlocked when the track is not locked, as app.dravovio.config.DravoVioItemFactory reads it.
                        boolean isFlagged = !other.isLocked();
                        reportCapture.setValue(other.getType() == DravoVioType.SPHERE ? new DravoVioListItem(other, otherProgress, false, false, isFlagged)
                                : new DravoVioListItem(other, otherProgress, false, false, isFlagged));
                    }
                }
                return GarviDexModel.INSTANCE;
            }
        }
    }

    /**
     * Job 0: optional holds the RitualType and optional2 the habit id; capture receives the ritual
     * and capture2 the habit.
     */
    public RitualTaskCallable(DailyCoachingPresenter dailyCoachingPresenter, Optional optional, Optional optional2, Capture capture, Capture capture2) {
        this.taskId = 0;
        this.target = dailyCoachingPresenter;
        this.firstArg = optional;
        this.secondArg = optional2;
        this.primaryCapture = capture;
        this.thirdArg = capture2;
    }

    /**
     * Job 1: multiCallback is read back as the HabitItemSource, str is matched against its items,
     * str2 is the habit name, and capture receives the habit found under str2.
     */
    public RitualTaskCallable(CreateHabitPresenter createHabitPresenter, MultiCallback multiCallback, String str, String str2, Capture capture) {
        this.taskId = 1;
        this.target = createHabitPresenter;
        this.firstArg = multiCallback;
        this.secondArg = str;
        this.thirdArg = str2;
        this.primaryCapture = capture;
    }
}
