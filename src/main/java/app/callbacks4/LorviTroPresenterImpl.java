/*
 * Drives the screen that plays a ritual's habits one at a time: `habitList` holds the habits in
 * play order, `currentHabitIndex` points at the current one, and `habitStatuses` keeps each
 * habit's outcome by id. `buildRitualData` assembles one habit's view data from tips, skill goals,
 * trainings, recent completion history, streak, reminders, journal prompts and daily coaching
 * items. Many actions start a `Task2` in the background and chain continuations built from helper
 * classes that receive this presenter and read or write its public fields. View changes go through
 * `withView`. Tutorial counters and flags are kept in `UiStorage`, and feature flags turn optional
 * content on or off.
 */
package app.callbacks4;

import androidx.compose.ui.platform.b2_2;

import actions.RitualStateTask;
import actions.SnoozeAction;
import app.analytics.AnalyticsTracker;
import app.calreno.AnchoredNoteConfig;
import app.calreno.AnchoredNoteSettings;
import app.today2.TaskCallable;
import app.time.AppDateTime;
import app.time.Clock;
import app.time.Clock2;
import app.coaching.DailyCoachingItemFactory;
import feed2.DailyCoachingItem;
import app.community.CommunityActionTask;
import app.congrat.RitualCongratContentManager;
import app.content4.TaskContinuation;
import app.dailycheck2.CallbackHandler;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.UserContentAvailabilityChecker;
import app.dailycheck.DeferredTask;
import app.ui.dispatch.ContinuationAdapter;
import presenter2.CallbackDispatcher;
import feed.FeedItemFinder;
import challengemodel.ChallengeInfo;
import filters.TrainingFilter;
import goal.progress.GoalProgressPresenterBase;
import habitview.BackgroundImageClickListener;
import app.language.OnboardingState;
import app.alnotra.listeners.ConfigMapper;
import app.ui.tabs.FilterPredicate;
import notification.RitualPlayItemsBuilder;
import app.notifications2.NotificationCallback;
import app.async.TaskContinuation3;
import app.inappmessage.UseCaseTask;
import app.onboarding2.OnboardingTaskCallable;
import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.DailyCoachingDao;
import app.repository.HabitRepository;
import app.repository.RitualStatsRecorder;
import app.repository.SortComparator;
import app.repository.StatsStore;
import app.repository.TrainingRepository;
import app.repository.UserHabitRepository;
import rewards.RewardManager;
import rewards.RewardTracker;
import rewards.SyncController;
import app.lorvitro.CompletionKey;
import app.lorvitro.LorviTroHabitData;
import app.lorvitro.ReminderKey;
import app.lorvitro.RitualContext2;
import app.repository.RitualRepository;
import notes.NoteProvider;
import app.skill.SkillProgressTracker;
import app.sync3.DravoVioSyncScheduler;
import md0.EntryColumns;
import md0.v_2;
import md0.y_2;
import com.yahoo.squidb.sql.Property;
import md0.b0_2;
import app.storage.BooleanPreference;
import app.storage.Storage;
import app.storage.UiStorage;
import syncing.SyncResultCallback;
import app.task.CancellationTokenSource;
import app.task.Capture;
import app.task.Task2;
import app.coaching5.CoachingTimeFrames;
import app.today2.MultiActionCallback;
import training.TrainingItem;
import app.camera.UnitNames;
import app.login.StaticViewAction;
import app.login.ViewActionDispatcher;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Note;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Tip;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingCategory;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;
import co.sylavik.shared.mvp.lorvitro.domain.model.WriteInJournalPrompt;
import co.sylavik.shared.ruleengine.data.NoteContent;
import co.sylavik.shared.util.ImmutablePair;

import com.google.common.collect.o2_2;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import org.joda.time.LocalDate;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * Playback state sits in public fields, most of them mutable. The task and view-action objects
 * built with `this` below get the whole presenter, so they can act on any of these fields.
 */
public final class LorviTroPresenterImpl extends LorviTroPresenter {

    /**
     * Source of every repository used here: user habits, daily coaching, goals, reminders, habits
     * with tips, trainings, ritual stats and alarms.
     */
    public final AppComponent database;
    public final ReminderManager reminderManager;

    public final CheckInProcessor eventTracker;

    public final NotificationCallback notificationCallback;
    public final DravoVioSyncScheduler dravoVioSyncScheduler;
    public final UserContentAvailabilityChecker contentLookup;
    public final GoalProgressPresenterBase noteRepository;
    public final FeedItemFinder goalRepository;
    public final RitualCongratContentManager ritualConfig;
    public final CoachingTimeFrames habitMapper;
    /**
     * Not injected. The constructor builds it around the user habit repository taken from
     * `appComponent`.
     */
    public final ContinuationAdapter ritualStore;
    public final OnboardingState resourceCache;
    public final DailyCoachingItemFactory iconResolver;
    public final AppDateTime dateUtils;
    public final RitualPlayItemsBuilder notificationHelper;
    public final RewardManager rewardManager;
    public final RewardTracker rewardTracker;
    public final NoteProvider journalContext;
    public final AnchoredNoteConfig configProvider;
    public final SyncController syncController;
    public final RitualRepository ritualRepo;
    public final SkillProgressTracker sessionTimer;

    public final AnalyticsTracker analyticsLogger;
    /** The play screen's progress text (ViewActionDispatcher 12, DispatchingCallback's ritual end). */
    public final app.progress.ProgressFormatter progressFormatter = new app.progress.ProgressFormatter();
    public final Feature features;
    public final Clock clock;

    /**
     * Starts with both goal flags false and a null title, as built in the constructor.
     */
    public app.callbacks4.GoalProgress state;
    /**
     * Replaced by a new source each time `onRitualCompleted` cancels it, so tasks started
     * afterwards get a token that is not cancelled.
     */
    public CancellationTokenSource cancelSource;

    /**
     * The ritual's habits in play order. `saveRitualProgress` and `loadRitual` read it without a
     * null check, so it must be set before either one is called.
     */
    public List<UserHabit> habitList;
    /**
     * One outcome per habit id; a later status for the same id overwrites the earlier one.
     * `countCompletedHabits` counts the `HABIT_COMPLETE` entries.
     */
    public final HashMap<Long, HabitEventType> habitStatuses = new HashMap<>();

    /**
     * Copied into each `RitualContext2` as its position.
     */
    public int sessionCount = 0;
    /**
     * Zero-based index into `habitList`, copied into `RitualContext2` as its cycle. `loadRitual`
     * treats `index + 1 >= size` as the last habit.
     */
    public int currentHabitIndex = 0;
    /**
     * Compared with the live count from `habitStatuses` in `isRitualInProgress`.
     */
    public int completedHabits;
    public DateTime lastSeenTime;
    public DateTime startTime;
    public boolean isPaused;
    public boolean isBusy;
    public boolean disableQuitView;
    /** Holders the playback start reads (app.inappmessage.UseCaseTask 5); set by whoever builds the presenter. */
    public app.lorvitro.usecase.GetHabitsForLorviTroUseCase getHabitsForLorviTroUseCase;
    public app.ritualanalytics.RitualAnalytics ritualAnalytics;
    public alarms.AlarmScheduler alarmScheduler;
    public Ritual currentRitual;
    /** Hears that the ritual's playback started (app.inappmessage.UseCaseTask 5). */
    public interface RitualStartListener {
        void onRitualStart();
    }
    /** By default the screen shows that the ritual started. */
    public RitualStartListener listener = () -> withView(LorviTroView::showRitualStarted);
    /**
     * Picks the marker that goes in front of a skill goal label. Tip selection makes its own
     * `Random` instead.
     */
    public final Random random = new Random();
    public final UiStorage preferences;
    /**
     * When false, `setRitualItem` shows neither the tutorial hint nor the item.
     */
    public final BooleanPreference settingsGate;

    public Optional<String> pendingTitle = Optional.empty();

    /**
     * Raw map keyed by habit uid; `buildRitualData` reads its values as `Note`. An entry there is
     * used instead of today's reminder lookup.
     */
    public final HashMap schedulesByUid = new HashMap<>();

    public LorviTroPresenterImpl(AppComponent appComponent, ReminderManager reminder, CheckInProcessor eventTracker, NotificationCallback notificationCallback, UiStorage preferences, DravoVioSyncScheduler dravoVioSyncScheduler, Feature features, UserContentAvailabilityChecker contentLookup, GoalProgressPresenterBase noteRepository, FeedItemFinder goalRepository, RitualCongratContentManager ritualConfigProvider, Clock clock, AnalyticsTracker analyticsLogger, BooleanPreference settingsGate, OnboardingState resourceCache, DailyCoachingItemFactory iconResolver, AppDateTime dateUtils, CoachingTimeFrames habitMapper, RitualPlayItemsBuilder notificationHelper, RewardManager rewardManager, RewardTracker rewardTracker, NoteProvider journalContext, AnchoredNoteConfig configProvider, SyncController syncController, RitualRepository ritualRepo, SkillProgressTracker sessionTimer) {
        // Both goal progress flags are required before the initial state can be built
        Boolean defaultValue = Boolean.FALSE;
        String missing;
        if (defaultValue == null) {
            missing = " hasGoalProgress";
        } else {
            missing = "";
        }
        if (defaultValue == null) {
            missing = missing.concat(" isGoalCompleted");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // Both goal flags start as `FALSE` and the goal title starts as null.
        this.state = new app.callbacks4.GoalProgress(defaultValue, defaultValue, null);
        this.cancelSource = new CancellationTokenSource();
        this.database = appComponent;
        this.reminderManager = reminder;
        this.eventTracker = eventTracker;
        this.notificationCallback = notificationCallback;
        this.preferences = preferences;
        this.dravoVioSyncScheduler = dravoVioSyncScheduler;
        this.features = features;
        this.contentLookup = contentLookup;
        this.noteRepository = noteRepository;
        this.goalRepository = goalRepository;
        this.clock = clock;
        this.analyticsLogger = analyticsLogger;
        this.settingsGate = settingsGate;
        this.habitMapper = habitMapper;
        this.ritualConfig = ritualConfigProvider;
        // Wraps the same user habit repository that `database` hands out, so both work on one
        // repository.
        this.ritualStore = new ContinuationAdapter(appComponent.getUserHabitRepository());
        this.resourceCache = resourceCache;
        this.iconResolver = iconResolver;
        this.dateUtils = dateUtils;
        this.notificationHelper = notificationHelper;
        this.rewardManager = rewardManager;
        this.rewardTracker = rewardTracker;
        this.journalContext = journalContext;
        this.configProvider = configProvider;
        this.syncController = syncController;
        this.ritualRepo = ritualRepo;
        this.sessionTimer = sessionTimer;
    }

    /**
     * True only while no operation is busy and the `completedHabits` counter matches the live
     * count. Example: `completedHabits` is 1 and the statuses are `{7: HABIT_COMPLETE, 9: NONE}`,
     * so the count is 1 and the result is true if `isBusy` is false.
     */
    @Override
    public final boolean isRitualInProgress() {
        return !this.isBusy && this.completedHabits == countCompletedHabits();
    }

    @Override
    public final Task2<Void> saveRitualProgress(HabitEventType status, long timestamp) {
        Capture captureA = new Capture<>();
        Capture captureB = new Capture<>();
        Capture captureC = new Capture<>();
        Capture captureD = new Capture<>();
        Capture captureE = new Capture<>();
        UserHabit userHabit = this.habitList.get(this.currentHabitIndex);
        AppDateTime.ensureInitialized();
        return Task2.callInBackground(new HabitCompletionTask(this, userHabit, status, AppDateTime.adjust(this.clock.now()), captureC, captureD, captureA, captureB, captureE)).onSuccessTask(new RitualStateChangeTask(this, userHabit, status, timestamp, captureE, captureC, captureD, captureA, captureB), Task2.BACKGROUND_EXECUTOR);
    }

    @Override
    public final Task2<Void> updateRitualState(LorviTroState ritualState) {
        if (this.features.evaluateFlag("launch_ritual")) {
            Capture claimedState = new Capture<>();
            Capture unclaimedState = new Capture<>();
            return Task2.callInBackground(new UseCaseTask(5, this, ritualState, unclaimedState)).continueWithTask(new TaskContinuation(29, this, claimedState, unclaimedState)).continueWith(new MultiActionCallback(5, this, claimedState)).continueWithTask(new TaskContinuation(27, this, ritualState), Task2.BACKGROUND_EXECUTOR, null);
        }
        return Task2.call(new OnboardingTaskCallable(2, this, ritualState));
    }

    @Override
    public final void setWaitingForCompletion(boolean isWaiting) {
        withView(new SnoozeAction(4, this, isWaiting));
    }

    @Override
    public final void setRitualItem(RitualContext2 viewData) {
        AppComponent appComponent = this.database;
        DailyCoachingDao calendar = appComponent.getDailyCoachingDao();
        Task2.callInBackground(new BackgroundImageClickListener(calendar, 7)).continueWith(new LorviTroTask(this, 0), Task2.BACKGROUND_EXECUTOR, null);
        if (!this.settingsGate.getValue()) {
            return;
        }
        // Shows the tutorial hint at most once. With the counter at 0 and the flag on, the hint is
        // shown and 1 is stored. Every later call takes the else branch and sends `viewData` to
        // the view, but the call that shows the hint does not send it.
        if (this.preferences.storage.getInt("lorviTroInfoTutorial", 0) < 1 && this.features.evaluateFlag("show_play_ritual_tutorial_hints")) {
            withView(new StaticViewAction(19));
            Storage storage = this.preferences.storage;
            storage.putInt("lorviTroInfoTutorial", storage.getInt("lorviTroInfoTutorial", 0) + 1);
        } else if (this.settingsGate.getValue()) {
            withView(new CallbackDispatcher(11, this, viewData));
        }
    }

    @Override
    public final void startRitual() {
        withView(new ViewActionDispatcher(
                this, 12));
    }

    @Override
    public final void completeRitual() {
        this.preferences.storage.putBoolean("initialNoteTutorial", true);
    }

    @Override
    public final void snoozeRitual() {
        this.preferences.storage.putBoolean("noteListTutorial", true);
    }

    @Override
    public final void skipRitual() {
        UiStorage preferences = this.preferences;
        int count = preferences.storage.getInt("subsequentNoteTutorialCount", 0) + 1;
        preferences.storage.putInt("subsequentNoteTutorialCount", count);
    }

    @Override
    public final void showRitualItem(RitualContext2 viewData) {
        if (viewData != null) {
            boolean activityRemarque = this.features.evaluateFlag("snooze_skip_lorvitro");
            boolean complextIsland = this.features.evaluateFlag("access_all_mmf");
            boolean spiritualInternet = this.features.evaluateFlag("streak_lorvitro");
            boolean declineScare = this.features.evaluateFlag("video_in_play_ritual");
            // The background is enabled for to-do habits, and for other habits only while
            // "random_play_ritual_background_disabled" is off. Example: a habit that is not a
            // to-do with that flag on gets false.
            boolean backgroundEnabled = viewData.getConfig().get(Habit.isTodoHabit).booleanValue() || !this.features.evaluateFlag("random_play_ritual_background_disabled");
            LorviTroHabitData satisfyingSocialism;
            try {
                satisfyingSocialism = new LorviTroHabitData(viewData, null, activityRemarque, complextIsland, spiritualInternet, declineScare, backgroundEnabled);
            } catch (RuntimeException e) {
                throw DomainValidationException.fromValidationError("LorviTroHabitData", viewData.toString(), e);
            }
            withView(new CallbackHandler(
                    satisfyingSocialism, 28));
        }
    }

    @Override
    public final void setStartTime(long lastSeenTime) {
        Task2.callInBackground(new LoadRitualTask(this, lastSeenTime)).subscribe(new CallbackHandler(this, 29));
    }

    @Override
    public final void setRitualId(String ritualId) {
        Task2.callInBackground(new CommunityActionTask(11, this, ritualId)).continueWith(new LorviTroTask(this, 1), Task2.BACKGROUND_EXECUTOR, null);
    }

    @Override
    public final void setRitualState(LorviTroState state, boolean isPaused) {
        Task2.callInBackground(new RitualStateTask(this, isPaused, state));
    }

    @Override
    public final Task2<Void> loadRitual() {
        boolean isLastHabit;
        if (this.currentHabitIndex + 1 >= this.habitList.size()) {
            isLastHabit = true;
        } else {
            isLastHabit = false;
        }
        return completeRitualStep(HabitEventType.NONE, isLastHabit);
    }

    @Override
    public final void finishRitual() {
        Task2.callInBackground(new DeferredTask(this, 26)).continueWith(new CongratScreenTask(this, 2), Task2.BACKGROUND_EXECUTOR, null);
    }

    @Override
    public final void setProgressPosition(int position) {
        Task2.callInBackground(new RitualSnoozeTask(position, 0, this)).continueWith(new CongratScreenTask(this, 0), Task2.BACKGROUND_EXECUTOR, null);
    }

    @Override
    public final void release() {
        Task2.callInBackground(new NextRitualTask(this, 1)).continueWith(new TaskContinuation3(this, 28), Task2.BACKGROUND_EXECUTOR, null);
    }

    /**
     * Lists the goal repository entries for the uid of `dravoVio` and returns true as soon as one
     * passes `FilterPredicate` for this habit. An empty list gives false.
     */
    public final boolean hasMatchingNote(UserHabit habit, Dravovio dravoVio) {
        return this.database.getGoalRepository().listByDravoVio(dravoVio.getUid()).stream().anyMatch(new FilterPredicate(habit, 16));
    }

    /**
     * Returns null when the note question meets `b2_2.v0` or no anchored note settings are
     * present; the settings are only checked for presence. With no `override`, it uses the first
     * reminder found for the habit's uid. The key is built as not completed and with no id.
     */
    public final CompletionKey buildSnoozeOptions(Note override, UserHabit habit) {
        Optional<AnchoredNoteSettings> config = this.configProvider.getConfig();
        if (b2_2.v0(habit.getHabit().getNoteQuestion()) || !config.isPresent()) {
            return null;
        }
        if (override == null) {
            override = this.database.getReminderRepository().findFirstByHabitId(habit.getHabit().getUid());
        }
        CompletionKey.Builder builder = new CompletionKey.Builder();
        builder.dravoVioId = null;
        builder.completed = false;
        builder.dravoVio = override;
        return new CompletionKey(builder);
    }

    /**
     * Scans every entry, so the cost grows with the number of statuses; an empty map gives 0.
     */
    public final int countCompletedHabits() {
        int count = 0;
        for (Long id : this.habitStatuses.keySet()) {
            if (((HabitEventType) this.habitStatuses.get(id)) == HabitEventType.HABIT_COMPLETE) {
                count++;
            }
        }
        return count;
    }

    /**
     * The description is tried in order. First comes the journal prompt's title and subtitle
     * joined by a space, only for one hard-coded habit uid with "write_in_journal_prompt" on. Next
     * comes today's note content title, then the habit's note question. The `{{HABIT}}`
     * placeholder is bound to the habit name before formatting. The result is null unless the text
     * passes `b2_2.t0`. `isEmpty` becomes the key's active flag, and the habit colour becomes the
     * subtitle.
     */
    public final ReminderKey buildPromptData(UserHabit userHabit, Note noteContent, boolean isEmpty) {
        String description;
        Habit habit = userHabit.getHabit();
        NoteProvider ctx = this.journalContext;
        if (ctx.features.evaluateFlag("write_in_journal_prompt") && habit.getUid().equals("0yLRjfV17h")) {
            DateTime currentTime = ctx.clock.now();
            ctx = this.journalContext;
            Optional<WriteInJournalPrompt> prompt = ctx.promptProvider.fetchWriteInJournalPrompt(currentTime);
            // A missing prompt leaves the description as an empty string, so the fallbacks below
            // take over.
            description = prompt.isPresent() ? b2_2.c1(prompt.get().getTitle()) + " " + b2_2.c1(prompt.get().getSubtitle()) : "";
        } else {
            description = "";
        }
        ctx = this.journalContext;
        Optional<NoteContent> noteContentOptional = ctx.noteProvider.findNoteContent(habit.getUid(), ctx.clock.now());
        if (b2_2.v0(description) && noteContentOptional.isPresent()) {
            description = noteContentOptional.get().getTitle();
        }
        if (b2_2.v0(description)) {
            description = habit.getNoteQuestion();
        }
        ctx = this.journalContext;
        String values = ctx.templates.put("{{HABIT}}", habit.getName()).format(description);
        if (b2_2.t0(values)) {
            String str = values;
            ReminderKey.Builder builder = new ReminderKey.Builder();
            builder.active = isEmpty;
            builder.title = str;
            builder.subtitle = userHabit.getHabit().getColor();
            builder.dravoVio = noteContent;
            return new ReminderKey(builder);
        }
        return null;
    }

    /**
     * Only free challenges are looked up. The result is empty when the challenge is not free, not
     * found, or has a null title.
     */
    public final Optional<String> findGoalTitle(Dravovio dravoVio) {
        if (dravoVio.isFreeChallenge()) {
            Optional<ChallengeInfo> optional = this.goalRepository.findById(dravoVio.getUid());
            if (optional.isPresent()) {
                return Optional.ofNullable(optional.get().getTitle());
            }
        }
        return Optional.empty();
    }

    /**
     * Builds the view data for one habit: a label, training items, a four-day completion history,
     * a streak, a reminder prompt, an optional daily coaching item, and the current index, session
     * count and pending values.
     */
    public final RitualContext2 buildRitualData(UserHabit userHabit, Ritual ritual, DateTime snoozeTime, long pendingSnooze, Optional<String> pendingSkip) {
        String label;
        Optional optionalGoal = this.contentLookup.findCompletedDownload(ritual);
        // A completed skill goal download supplies the label only when that goal's habit ids
        // include this habit. `nextInt(2) % 2 == 1` picks one of the two markers with even odds.
        if (optionalGoal.isPresent() && ((SkillGoal) optionalGoal.get()).get(SkillGoal.habitIdsColumn).contains(userHabit.getHabitId())) {
            label = UnitNames.newBuilder(this.random.nextInt(2) % 2 == 1 ? "👉 " : "🚩 ").append(((SkillGoal) optionalGoal.get()).getDescription()).toString();
        } else {
            label = null;
        }
        AppComponent appComponent = this.database;
        if (label == null) {
            // Fall back to a random tip attached to the habit
            HabitRepository tips = appComponent.getHabitRepository();
            String habitUid = userHabit.getHabit().getUid();
            b0_2 tipQuery = new b0_2(Tip.columns);
            tipQuery.where(Tip.habitIdColumn.eq(habitUid));
            // The cursor is closed in `finally`, so it is released even when reading a row throws.
            SquidCursor cursor = tips.database.query(Tip.class, tipQuery);
            ArrayList tipList = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    AbstractModel tip = new Tip();
                    tip.readPropertiesFromCursor(cursor);
                    EntryColumns.ColumnDefinition habitIdProperty = Tip.habitIdColumn;
                    // Only tips with a habit id get the looked-up habit attached as a transitory
                    // value.
                    if ((String) tip.get(habitIdProperty) != null) {
                        String tipHabitUid = tip.get(habitIdProperty);
                        tip.putTransitory("habit", tips.parser.find(tipHabitUid));
                    }
                    tipList.add(tip);
                }
            } finally {
                cursor.close();
            }
            // Picks one tip at random; with no tips the label stays null.
            if (tipList.size() > 0) {
                label = ((Tip) tipList.get(new Random().nextInt(tipList.size()))).get(Tip.nameColumn);
            }
        }
        List items;
        if (this.features.evaluateFlag("mmf")) {
            TrainingRepository trainings = appComponent.getTrainingRepository();
            String habitUid = userHabit.getHabit().getUid();
            StatsStore downloader = trainings.statsStore;
            downloader.getClass();
            b0_2 query = new b0_2(TrainingCategory.columns);
            EntryColumns.ColumnDefinition habitIds = TrainingCategory.habitIds;
            String valueOf = "%" + habitUid + "%";
            y_2 eq = y_2.eq;
            query.where(new v_2(habitIds, valueOf));
            TrainingCategory trainingCategory = SquidDatabase.P(TrainingCategory.class, downloader.database.select(TrainingCategory.class, query));
            List trainingList;
            if (trainingCategory == null) {
                trainingList = o2_2.f;
            } else {
                trainingList = (List) trainingCategory.getTrainingIds().stream().map(new ConfigMapper(trainings, 4)).filter(new TrainingFilter(trainings, 6)).sorted(new SortComparator(1)).collect(Collectors.toList());
            }
            // `items` points at this same list, so the loop below fills it.
            ArrayList trainingItems = new ArrayList<>(trainingList.size());
            items = trainingItems;
            for (Training training : (List<Training>) trainingList) {
                // The steps' summed duration; it is hidden while no step has files (the asset
                // queries SwitchFunction's training list makes on TrainingStepRepository).
                trainingItems.add(TrainingItem.create(training, appComponent.getTrainingStepRepository().sumByTrainingUid(training.getUid()), true, !appComponent.getTrainingStepRepository().hasFiles(training.getUid())));
            }
        } else {
            items = Collections.emptyList();
        }
        AppDateTime.ensureInitialized();
        DateTime currentTime = this.clock.now();
        // Today's start of day, after adjustment, is used for the history window and is also
        // stored as `createdAt`.
        currentTime = AppDateTime.adjust(currentTime).withTimeAtStartOfDay();
        RitualStatsRecorder calendar = appComponent.getRitualStatsRecorder();
        LocalDate localDate = currentTime.toLocalDate();
        calendar.getClass();
        List entries = new ArrayList<>();
        LocalDate startDate = localDate.minusDays(4);
        LocalDate endDate = localDate.minusDays(1);
        // One completion entry per day of the recent history
        LocalDate date = startDate.minusDays(1);
        // The date starts one day before `startDate` and is incremented before use, so the entries
        // cover today-4 through today-1 and leave out today. Example: if today is day 10, the
        // entries are days 6, 7, 8 and 9, each 100 when the habit was complete that day and 0
        // otherwise.
        while (!date.isEqual(endDate)) {
            date = date.plusDays(1);
            Float percent = calendar.getHabitStatus(date, userHabit.getRowIdValue(), userHabit.getRitual().getRowIdValue()) == HabitEventType.HABIT_COMPLETE ? 100.0F : 0.0F;
            entries.add(new ImmutablePair(date, percent));
        }
        UserHabitRepository offers = appComponent.getUserHabitRepository();
        AlarmStore workouts = appComponent.getAlarmStore();
        offers.getClass();
        int streak = 0;
        // The stored streak is shown only when the habit has a last-done time and no occurrences
        // are counted at the adjusted `Clock2` time; otherwise it stays 0. This step reads
        // `Clock2` and not `this.clock`.
        if (userHabit.getLastDone() != null) {
            AppDateTime.ensureInitialized();
            DateTime now = Clock2.now();
            int count = workouts.countHabitOccurrences(userHabit, AppDateTime.adjust(now));
            if (count <= 0) {
                streak = userHabit.get(UserHabit.streakColumn).intValue();
            }
        }
        Note note = (Note) this.schedulesByUid.get(userHabit.getHabit().getUid());
        boolean statusGoal;
        // With no note in `schedulesByUid`, it looks for a reminder between the start of today and
        // the start of tomorrow, using unadjusted `clock` time.
        if (note == null) {
            DateTime start = this.clock.now().withTimeAtStartOfDay();
            statusGoal = true;
            DateTime end = start.plusDays(1);
            note = appComponent.getReminderRepository().findBetween(userHabit.getHabitId(), start, end);
        } else {
            statusGoal = true;
        }
        // Both branches above set the flag to true, so it ends up false only when the habit has no
        // active reminders. It becomes the prompt's active flag.
        if (appComponent.getReminderRepository().countActiveByHabitId(userHabit.getHabit().getUid()) < 1) {
            statusGoal = false;
        }
        Optional<DailyCoachingItem> dailyCoachingNote = Optional.empty();
        CoachingTimeFrames coachingTimeFrames = this.habitMapper;
        coachingTimeFrames.getClass();
        DailyCoachingType type = null;
        // Only three specific habit uids map to a coaching type; for any other habit
        // `dailyCoachingNote` stays empty.
        if (userHabit.getHabit().getUid().equals("cCAxackZvA")) {
            type = DailyCoachingType.MORNING;
        } else if (userHabit.getHabit().getUid().equals("wm6ngl5E53")) {
            type = DailyCoachingType.NIGHTLY;
        } else if (userHabit.getHabit().getUid().equals("TuUby01JeD")) {
            type = DailyCoachingType.FOCUS;
        }
        if (type != null) {
            DailyCoachingItemFactory iconResolver = this.iconResolver;
            dailyCoachingNote = iconResolver.createItem(iconResolver.coachingRepository.findHabitForType(type, false));
        }
        ReminderKey reminderKey = buildPromptData(userHabit, note, statusGoal);
        buildSnoozeOptions(null, userHabit);
        RitualContext2.RitualContextBuilder builder = new RitualContext2.RitualContextBuilder();
        builder.habit = userHabit;
        builder.label = label;
        // `cycle` takes the habit index and `position` takes `sessionCount`. The skip text becomes
        // the title, or null when it is absent.
        builder.cycle = this.currentHabitIndex;
        builder.lastUpdated = pendingSnooze;
        builder.position = this.sessionCount;
        builder.createdAt = currentTime;
        builder.progressEntries = entries;
        builder.level = streak;
        builder.items = items;
        builder.title = pendingSkip.orElse(null);
        builder.reminder = dailyCoachingNote;
        builder.session = reminderKey;
        return new RitualContext2(builder);
    }

    /**
     * The view gets its completion update first. Then the current token is cancelled and replaced,
     * so tasks holding the old token see the cancellation and later ones do not. A background sync
     * follows, with its outcome passed to `SyncResultCallback`.
     */
    public final void onRitualCompleted(RitualContext2 viewData, HabitEventType withDailyCoaching) {
        withView(new TaggedCallback(1, this, viewData, withDailyCoaching));
        this.cancelSource.cancel();
        this.cancelSource = new CancellationTokenSource();
        SyncController syncController = this.syncController;
        syncController.getClass();
        Task2.callInBackground(new DeferredTask(syncController, 27)).whenComplete(
                new SyncResultCallback(this, 28));
    }

    /**
     * When `completed` is true, `TaskCallable` runs with the step, then `CongratScreenTask`, then
     * a `TaskContinuation` on the background executor. Otherwise `NextRitualTask` runs and then
     * `CommunityActionTask` with the step.
     */
    public final Task2<Void> completeRitualStep(HabitEventType progressStep, boolean completed) {
        if (completed) {
            return Task2.callInBackground(new TaskCallable(8, this, progressStep)).continueWith(new CongratScreenTask(this, 1)).continueWith(new TaskContinuation(26, this, progressStep), Task2.BACKGROUND_EXECUTOR, null);
        }
        return Task2.callInBackground(new NextRitualTask(this, 0)).continueWith(new CommunityActionTask(10, this, progressStep), Task2.BACKGROUND_EXECUTOR, null);
    }

    /**
     * Read-only form of goal feedback: a title plus two flags whose values come from subclasses.
     */
    public abstract static class GoalProgress {
        public abstract String goalTitle();

        public abstract boolean hasGoalProgress();

        public abstract boolean isGoalCompleted();
    }

    /**
     * The goal feedback as app.callbacks4.GoalProgress gives it: its name, whether it is finished
     * and whether it was skipped.
     */
    public abstract static class RitualSummary {
        public abstract String getName();

        public abstract boolean isFinished();

        public abstract boolean isSkipped();
    }
}
