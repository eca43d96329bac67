/*
 * Runs one of many unrelated background jobs behind a single Callable: the constructor stores a
 * payload and a case number, and call() casts the payload to the type that case expects and works
 * only through that object's fields and methods. Some jobs return a value (a card count marker, a
 * thumbnail, a key map, lists, Optionals, a settings object); the rest return null, Unit.INSTANCE
 * or GarviDexModel.INSTANCE as a completion marker. Cases share no state, and any case number
 * other than 0 to 28 runs the profile-settings default.
 */
package app.factories2;

import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import androidx.compose.ui.platform.b2_2;

import actions.AggregatedFeedPresenter;
import app.analytics.AnalyticsEvent;
import app.analytics.UserTraitsBuilder;
import app.android.SwitchPredicate;
import app.auth.UserAuthManager;
import app.calendar.UserSessionReference;
import app.callbacks.UiEventCallback;
import app.campaign.CampaignInstallStorage;
import app.campaign3.CampaignAnalytics;
import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.AlnoTraPresenter;
import app.challenge3.DravoVioChallengeInfo;
import challengemodel.ChallengeInfo;
import app.circles.create.CirclePresenterActions;
import coaching2.ActionDispatcher;
import coaching2.GarviDexPresenter;
import app.dailycheck.AndroidDailyCheckManager;
import app.dailycheck2.BackupManager;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.ChecklistContract;
import app.dailycheck2.OnboardingProvider;
import app.decoration.MixedActionDispatcher;
import app.download2.GarviDexDownloadManager;
import app.functional.GarviDexModel;
import goal.progress.GoalProgressPresenter;
import app.habits.HabitItem;
import app.journey.JourneyProgressPresenter;
import app.login.LoginPresenter;
import app.music.sync.BackgroundMusicSynchronizer;
import app.note.presenter.HabitNotePresenter;
import app.onboarding2.OnboardingPresenter;
import onboarding3.PurchaseDependencies;
import onboarding4.DataInitializer;
import app.postdetails.PostDetailsPresenter;
import presenter.BasePresenter;
import app.profile2.ProfilePresenter;
import app.ritual.reminder.RitualReminderDisabler;
import app.ritual.reminder.RitualReminderDisablerModel;
import app.ritual.reminder.RitualReminderDisablers;
import app.ritual.reminder.RitualReminderDisablersModel;
import remoteconfig.RemoteConfig;
import app.repository.AppComponent;
import app.repository.DispatchComparator;
import app.repository.GoalRepository;
import app.repository.PlanProgress;
import app.repository.StatusRepository;
import app.ritual2.AddHabitsPresenter;
import app.ritual3.RitualPresenter;
import app.random.ValueMap;
import app.schedule.ReminderScheduler;
import app.sections.model.ProfileCallbacks;
import app.storage.UserStorage;
import app.sync3.DravoVioSyncScheduler;
import app.time.AppDateTime;
import app.time.Clock2;
import app.ui.shared.DisplayUtils;
import app.ui.tabs.FilterPredicate;
import app.ui.today.DispatchConsumer;

import campaign.install.AutoValueCampaignInstallParameters;

import co.sylavik.app.analytics.AppLifecycleTracker;
import co.sylavik.app.ui.screen.login.LoginPictureFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.BackgroundMusic;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.ProfileSettings;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.ritual.reminder.json.RitualReminderDisablerJson;
import co.sylavik.shared.data.ritual.reminder.json.RitualReminderDisablersJson;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;
import co.sylavik.shared.operation.CacheWebProductsOperation;
import co.sylavik.shared.ruleengine.RuleEngine;

import com.google.common.collect.j0_2;
import com.yahoo.squidb.data.SquidDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;

/**
 * Runs one of several deferred tasks on the given payload, selected by {@code caseId}.
 */
public final class DispatchCallable implements Callable {
    /**
     * Chooses the job in call(); unmatched values, including negatives, fall through to the
     * default profile-settings job.
     */
    public final int caseId;
    /**
     * Typed only as Object; each case casts it, so a payload that does not match its case number
     * fails with ClassCastException when call() runs, not when this object is built.
     */
    public final Object payload;

    /**
     * Takes the payload before the case number, the reverse of the field order.
     */
    public DispatchCallable(Object payloadObj, int index) {
        this.caseId = index;
        this.payload = payloadObj;
    }

    @Override
    public final Object call() {
        switch (this.caseId) {
            // Counts open work for the current id and stores it under currentDravoVioCardsNumber:
            // in-progress skill levels tied to that id's skills, plus every card whose completed
            // column is false.
            case 0: {
                AppLifecycleTracker tracker = (AppLifecycleTracker) this.payload;
                String dravoVioId = tracker.getCurrentDravoVioRepository().getCurrentDravoVioId();
                int currentDravoVioSkillsNumber;
                // A null, empty or whitespace-only id skips the level query, so only the card
                // count is stored.
                if (dravoVioId == null || StringsKt.isBlank(dravoVioId)) {
                    currentDravoVioSkillsNumber = 0;
                } else {
                    GoalRepository skillLevelRepository = tracker.getSkillLevelRepository();
                    md0.p_2[] selectedFields = {Skill.idColumn};
                    md0.b0_2 skillIdsQuery = new md0.b0_2(selectedFields);
                    skillIdsQuery.e(Skill.table);
                    skillIdsQuery.k(Skill.DRAVOVIO_ID.i(dravoVioId));
                    md0.k_2 condition = md0.m_2.b(SkillLevel.skillIdProperty.k(skillIdsQuery),
                            SkillLevel.stateProperty.i(GoalState.IN_PROGRESS));
                    currentDravoVioSkillsNumber = skillLevelRepository.database.h(SkillLevel.class, condition);
                }
                StatusRepository cardRepository = tracker.getCardRepository();
                md0.c_2 notCompleted = Card.isCompletedColumn.u(false);
                // Example: 3 cards not completed and 2 matching in-progress levels store 5; with a
                // blank id the same cards store 3.
                int cardsNumber = cardRepository.database.h(Card.class, notCompleted) + currentDravoVioSkillsNumber;
                // putInt overwrites the previous count on each run; the count itself is not
                // returned.
                tracker.getUserStorage().store.putInt("currentDravoVioCardsNumber", cardsNumber);
                return Unit.INSTANCE;
            }
            case 1:
                ((AndroidDailyCheckManager) this.payload).dailyCheckScheduler.scheduleDailyCheck(true);
                return null;
            // dagger.Lazy.get() returns the cached instance or creates it, so if not yet created
            // the checklist is built on the thread running call().
            case 2:
                ((ChecklistContract) ((dagger.Lazy) this.payload).get()).refresh();
                return null;
            case 3: {
                String photoPath = (String) this.payload;
                int defaultValue = LoginPictureFragment.defaultValue;
                // Scales and centre-crops the decoded photo to a square of 208 dp per side; flag 2
                // is ThumbnailUtils.OPTIONS_RECYCLE_INPUT, so the full-size decoded bitmap is
                // recycled after cropping. If the file cannot be decoded, decodeFile gives null
                // and the result is null too.
                return ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(photoPath), DisplayUtils.dpToPx(208),
                        DisplayUtils.dpToPx(208), 2);
            }
            // Collects remote-config values whose keys start with feature_, keyed without that
            // text; example: feature_dark_mode with value on becomes dark_mode mapped to on.
            case 4: {
                Feature feature = (Feature) this.payload;
                // getClass() acts as a null check: a null payload throws NullPointerException here
                // before remote config is touched.
                feature.getClass();
                HashMap<String, String> overrideMap = new HashMap<>();
                RemoteConfig remoteConfig = feature.remoteConfig;
                for (String originalKey : remoteConfig.getKeysByPrefix("feature_")) {
                    String value = remoteConfig.getString(originalKey);
                    // Keys whose value is null are left out of the map rather than stored as null.
                    if (value != null) {
                        // replace removes every occurrence of feature_, not just the leading one;
                        // if two keys strip to the same name, the later put wins.
                        overrideMap.put(originalKey.replace("feature_", ""), value);
                    }
                }
                return overrideMap;
            }
            case 5: {
                GetChallengeListUseCase useCase = (GetChallengeListUseCase) this.payload;
                // Returns a new list of the stored progress entries that FilterPredicate, given
                // the use case and 5, accepts, in getAll() order.
                return (List) useCase.progressStore.getAll().stream().filter(new FilterPredicate(useCase, 5))
                        .collect(Collectors.toList());
            }
            case 6: {
                BasePresenter presenter = (AggregatedFeedPresenter) this.payload;
                // Cases 6, 7, 8, 20, 24 and 25 each hand a new view action to the presenter's
                // withView; getClass() first turns a null payload into a NullPointerException.
                presenter.getClass();
                presenter.withView(new MixedActionDispatcher(21));
                return null;
            }
            case 7: {
                BasePresenter presenter = (GarviDexPresenter) this.payload;
                presenter.getClass();
                presenter.withView(new CirclePresenterActions(11));
                return null;
            }
            case 8: {
                BasePresenter presenter = (PostDetailsPresenter) this.payload;
                presenter.getClass();
                presenter.withView(new ActionDispatcher(3));
                return null;
            }
            // Order: subscriptions is set true before the synchronizers run, then the web-product
            // cache operation is queued; the shared GarviDexModel instance serves as the
            // completion marker.
            case 9: {
                PurchaseDependencies dependencies = (PurchaseDependencies) this.payload;
                dependencies.subscriptions.setValue(Boolean.TRUE);
                DravoVioSyncScheduler dravoVioSyncScheduler = dependencies.trialFlow;
                // Only synchronizers accepted by SwitchPredicate(15) reach DispatchConsumer, which
                // also receives the scheduler itself.
                dravoVioSyncScheduler.synchronizers.all.stream().filter(new SwitchPredicate(15))
                        .forEach(new DispatchConsumer(dravoVioSyncScheduler, 12));
                WebPlanRepository billingClient = dependencies.billingClient;
                CacheWebProductsOperation operation = new CacheWebProductsOperation();
                billingClient.operationRunner.enqueue(operation);
                return GarviDexModel.INSTANCE;
            }
            // Applies ritual reminder disablers: the config is parsed into models, then each
            // ritual whose type has a disabler gets its condition evaluated and its alarms turned
            // off or back on, rescheduling each alarm it changes.
            case 10: {
                ReminderScheduler scheduler = (ReminderScheduler) this.payload;
                Optional<RitualReminderDisablersJson> allConfigs = scheduler.config.source.getConfig();
                Optional ritualReminderDisablers;
                // With no stored config nothing is parsed and no alarm is touched.
                if (!allConfigs.isPresent()) {
                    ritualReminderDisablers = Optional.empty();
                } else {
                    ArrayList disablers = new ArrayList<>();
                    try {
                        for (RitualReminderDisablerJson json : allConfigs.get().getConfigs()) {
                            String id = json.getId();
                            String routine = json.getRoutine();
                            String condition = json.getCondition();
                            boolean notificationSend = json.isNotificationSend();
                            String title = json.getTitle();
                            String summary = json.getSummary();
                            RitualReminderDisablerModel disabler;
                            try {
                                // Routine names are upper-cased before enum lookup, so letter case
                                // in the config does not matter; a null routine throws
                                // NullPointerException and an unknown name
                                // IllegalArgumentException, and both become a validation error
                                // carrying this entry's id.
                                RitualType ritualType = RitualType.valueOf(routine.toUpperCase());
                                disabler = new RitualReminderDisablerModel(id, ritualType, condition, notificationSend,
                                        title, summary);
                            } catch (NullPointerException | IllegalArgumentException e) {
                                throw DomainValidationException.fromValidationError("DisableRitualNotificationsConfig", id, e);
                            }
                            disablers.add(disabler);
                        }
                        j0_2 disablerList = j0_2.v(disablers);
                        RitualReminderDisablersModel disablersModel;
                        try {
                            // ImmutableList.copyOf rejects null elements with
                            // NullPointerException, which is reported with an empty id since it
                            // belongs to no single entry.
                            disablersModel = new RitualReminderDisablersModel(com.google.common.collect.ImmutableList.copyOf(disablerList));
                        } catch (NullPointerException e) {
                            throw DomainValidationException.fromValidationError("DisableRitualNotificationsConfig", "", e);
                        }
                        ritualReminderDisablers = Optional.of(disablersModel);
                    } catch (DomainValidationException e) {
                        Ln.wtf("DisableRitualNotificationsConfigProvider", e,
                                "Invalid config_ritual_reminder_disabler");
                        ritualReminderDisablers = Optional.empty();
                    }
                }
                if (ritualReminderDisablers.isPresent()) {
                    RitualReminderDisablers disablersConfig = (RitualReminderDisablers) ritualReminderDisablers.get();
                    // Indexed by ritual type; if two disablers share a type, the later one in the
                    // config replaces the earlier.
                    HashMap ritualDisablerMap = new HashMap<>();
                    Iterator it2 = disablersConfig.getConfigs().iterator();
                    while (it2.hasNext()) {
                        RitualReminderDisabler disablerItem = (RitualReminderDisabler) it2.next();
                        ritualDisablerMap.put(disablerItem.getRitualType(), disablerItem);
                    }
                    // Rituals whose type has no disabler are skipped.
                    for (Ritual ritual : scheduler.slots.findAllRituals(false)) {
                        RitualReminderDisabler ritualDisabler =
                                (RitualReminderDisabler) ritualDisablerMap.get(ritual.getType());
                        if (ritualDisabler != null) {
                            try {
                                // The condition is evaluated against an empty value map; true
                                // means the ritual's reminders are to be off in this run.
                                boolean disableCurrentRitual = scheduler.engine.evaluate(ritualDisabler.getCondition(),
                                        new ValueMap(Collections.emptyMap()));
                                ArrayList alarms = scheduler.calendar.findAlarms(ritual);
                                Iterator it4 = alarms.iterator();
                                boolean isScheduledRitual = false;
                                while (it4.hasNext()) {
                                    Alarm alarm = (Alarm) it4.next();
                                    // An alarm qualifies for re-enabling only when it is off, the
                                    // condition is now false and DISABLED_BY_RULE is set; alarms
                                    // that are off without that mark are left alone.
                                    boolean allowedSkip = !alarm.isEnabled().booleanValue() && !disableCurrentRitual
                                            && alarm.get(Alarm.DISABLED_BY_RULE).booleanValue();
                                    // Reads as (enabled and condition true) or allowedSkip.
                                    // Example: an enabled alarm with a true condition is disabled,
                                    // marked DISABLED_BY_RULE and rescheduled; a marked, disabled
                                    // alarm with a false condition is re-enabled and rescheduled,
                                    // its mark left set.
                                    if (alarm.isEnabled() && disableCurrentRitual || allowedSkip) {
                                        alarm.setEnabled(!disableCurrentRitual);
                                        if (disableCurrentRitual) {
                                            alarm.set(Alarm.DISABLED_BY_RULE, Boolean.TRUE);
                                        }
                                        scheduler.timeSource.rescheduleFromNow(alarm, ritual);
                                        isScheduledRitual = true;
                                    }
                                }
                                // A notification is scheduled only when this pass turned at least
                                // one alarm off and the disabler asks for one; re-enabling alone
                                // never schedules it.
                                if (isScheduledRitual && disableCurrentRitual && ritualDisabler.isShouldSendNotification()) {
                                    scheduler.scheduleNext(ritualDisabler, ritual, alarms);
                                }
                            } catch (RuleEngine.EvaluationException e) {
                                Ln.wtf("DisableRitualReminderUseCase",
                                        "Failed to evaluate disable %s routine reminder condition: %s",
                                        ritualDisabler.getRitualType(), ritualDisabler.getCondition());
                            }
                        }
                    }
                }
                return null;
            }
            case 11: {
                UserSessionReference streakProcessor = (UserSessionReference) this.payload;
                streakProcessor.session.getCurrentRound();
                Ln.d("StreakProcessor", "Streak awarded");
                return GarviDexModel.INSTANCE;
            }
            case 12:
                // The index is autoboxed into the Object result.
                return ((PlanProgress) this.payload).getIndex();
            case 13:
                ((BackgroundMusicSynchronizer) this.payload).timeSource.database.m(BackgroundMusic.class, null);
                return GarviDexModel.INSTANCE;
            case 14: {
                CampaignInstallStorage savedParams = ((CampaignAnalytics) this.payload).reporter;
                // Both Facebook parameters are required to report the install campaign.
                if (!b2_2.t0(savedParams.readCampaignInstall("fbc"))
                        || !b2_2.t0(savedParams.readCampaignInstall("fbp"))) {
                    // Returning here means the UTM keys are never read when either required value
                    // is missing.
                    return Optional.empty();
                }
                // Each key is read again from storage rather than reused from the check; the seven
                // values go in the order fbc, fbp, utm_source, utm_medium, utm_campaign, utm_term,
                // utm_content.
                return Optional.of(new AutoValueCampaignInstallParameters(savedParams.readCampaignInstall("fbc"),
                        savedParams.readCampaignInstall("fbp"), savedParams.readCampaignInstall("utm_source"),
                        savedParams.readCampaignInstall("utm_medium"), savedParams.readCampaignInstall("utm_campaign"),
                        savedParams.readCampaignInstall("utm_term"), savedParams.readCampaignInstall("utm_content")));
            }
            case 15:
                ((BackupManager) this.payload).backupWorker.onStop();
                return null;
            // Tries to start the download at the head of the queue; at most one entry is handled
            // per call.
            case 16: {
                GarviDexDownloadManager downloadManager = (GarviDexDownloadManager) this.payload;
                LinkedHashMap queue = downloadManager.entries;
                // Only the first key in the map's iteration order is examined, and an empty queue
                // does nothing.
                if (queue.entrySet().iterator().hasNext()) {
                    String id = (String) ((Map.Entry) queue.entrySet().iterator().next()).getKey();
                    // A head that is already downloading blocks the rest: nothing is dequeued and
                    // later ids wait for a later call.
                    if (downloadManager.isInProgress(id)) {
                        Ln.d("GarviDexEntryDownloadManager",
                                "Dequeue aborted as already downloading garviDexEntry: %s", id);
                    } else {
                        Ln.d("GarviDexEntryDownloadManager", "Dequeue garviDexEntry: %s", id);
                        GarviDexEntry entry =
                                downloadManager.garviDexEntryStore.getCriterionDao().find(id);
                        if (entry != null) {
                            // The id stays in the queue when its download starts; only a missing
                            // entry removes it here.
                            downloadManager.startDownload(entry);
                        } else {
                            // Dropping an id with no stored entry keeps it from sitting at the
                            // head and being retried on every call.
                            queue.remove(id);
                            Ln.w("GarviDexEntryDownloadManager", "No GarviDexEntry with id=" + id);
                        }
                    }
                }
                return GarviDexModel.INSTANCE;
            }
            case 17: {
                AddHabitsPresenter presenter = (AddHabitsPresenter) this.payload;
                List<Habit> habits = presenter.itemRepository.findAllActive();
                ArrayList habitItems = new ArrayList<>();
                for (Habit habit : habits) {
                    habitItems.add(new HabitItem(habit, false, false));
                }
                // Each active habit became a HabitItem with both flags false; sorting uses the
                // presenter's comparator, and no active habits yields an empty list.
                Collections.sort(habitItems, presenter.habitComparator);
                return habitItems;
            }
            // Records a skip of the presenter's ritual after prepareSkip(): a RITUAL_SNOOZE user
            // action is stored at the normalised current time, then stats and the ritual result
            // are recorded as RITUAL_SKIP with value 0.
            case 18: {
                RitualPresenter presenter = (RitualPresenter) this.payload;
                presenter.prepareSkip();
                Ritual ritual = presenter.ritual;
                DateTime date = Clock2.now();
                CheckInProcessor alarmScheduler = presenter.checkInProcessor;
                // getClass() only null-checks the date calculator; normalisation itself is the
                // static AppDateTime.normalize.
                alarmScheduler.dateCalculator.getClass();
                DateTime skipDate = AppDateTime.normalize(date);
                UserAction action = new UserAction();
                Long idValue = ritual.getRowIdValue();
                action.set(UserAction.ritualIdColumn, idValue);
                action.setDate(skipDate);
                action.setActionType(HabitEventType.RITUAL_SNOOZE);
                AppComponent services = alarmScheduler.services;
                services.getHabitCompletionRepository().database.J(action, 0);
                HabitEventType habitEventType = HabitEventType.RITUAL_SKIP;
                alarmScheduler.updateRitualStats(ritual, habitEventType, skipDate);
                // The streak is computed only after the action has been written above.
                int computeStreak = services.getRitualRepository().computeStreakNow(services.getAlarmStore(), ritual);
                services.getRitualStatsRecorder().recordRitualResult(ritual, habitEventType, skipDate, 0.0F, computeStreak);
                return null;
            }
            case 19:
                return ((UserAuthManager) this.payload).isSignInRequired();
            case 20: {
                BasePresenter presenter = (ChallengeIntroPresenter) this.payload;
                presenter.getClass();
                presenter.withView(new ProfileCallbacks(11));
                return null;
            }
            case 21: {
                AlnoTraPresenter presenter = (AlnoTraPresenter) this.payload;
                // Refreshes the presenter's stored id from the tracker first, so the challenge
                // lookup and the info lookup use the same id and the presenter keeps it
                // afterwards.
                presenter.dravoVioId = presenter.tracker.getCurrentDravoVioId();
                Dravovio dravovio = presenter.context.getChallengeRepository().find(presenter.dravoVioId);
                Optional<ChallengeInfo> progress = presenter.analytics.findChallengeInfo(presenter.dravoVioId);
                return new DravoVioChallengeInfo(dravovio, progress);
            }
            case 22: {
                presenter2.GarviDexPresenter presenter =
                        (presenter2.GarviDexPresenter) this.payload;
                StatusRepository statusRepository = presenter.dataSource.getStatusRepository();
                Card card = statusRepository.findByType(CardType.ONBOARDING_MMF);
                // When an ONBOARDING_MMF card exists it is set open and completed and passed to
                // database.J before the category list is built; without one the list is built
                // directly.
                if (card != null) {
                    card.set(Card.isOpenColumn, Boolean.TRUE);
                    card.set(Card.isCompletedColumn, Boolean.TRUE);
                    statusRepository.database.J(card, 0);
                }
                return presenter.buildCategoryList();
            }
            // Finds the goal to report: the track's goal skill if any, else the goal of the first
            // completed level after sorting with DispatchComparator(7), else nothing, which makes
            // the whole result empty.
            case 23: {
                GoalProgressPresenter presenter = (GoalProgressPresenter) this.payload;
                AppComponent dataStore = presenter.dataStore;
                Dravovio dravovio = dataStore.getChallengeRepository().find(presenter.progressTracker.getCurrentDravoVioId());
                String trackId = dravovio.getUid();
                SkillGoal goal = dataStore.getGoalRepository().getGoalSkill(trackId);
                Optional currentGoal;
                if (goal == null) {
                    ArrayList levels = dataStore.getGoalRepository().listByStatus(trackId, GoalState.COMPLETED);
                    if (levels.isEmpty()) {
                        currentGoal = Optional.empty();
                    } else {
                        Collections.sort(levels, new DispatchComparator(7));
                        // ofNullable means a first level with no goal still yields an empty result
                        // rather than throwing.
                        currentGoal = Optional.ofNullable(((SkillLevel) levels.get(0)).getSkillGoal());
                    }
                } else {
                    currentGoal = Optional.ofNullable(goal);
                }
                Optional result;
                if (!currentGoal.isPresent()) {
                    result = Optional.empty();
                } else {
                    int progress;
                    Optional freeChallengeUid;
                    // Free challenges take progress from the challenge repository and pass their
                    // uid; others count completed days for the goal and pass an empty uid.
                    if (dravovio.isFreeChallenge()) {
                        progress = presenter.challengeRepository.getCurrentProgress().value;
                        freeChallengeUid = Optional.of(dravovio.getUid());
                    } else {
                        progress = dataStore.getSkillGoalHabitStatRepository().countCompletedDays((SkillGoal) currentGoal.get());
                        freeChallengeUid = Optional.empty();
                    }
                    result = Optional.of(presenter.buildMessageReplacements(progress, (SkillGoal) currentGoal.get(),
                            freeChallengeUid, presenter.user));
                }
                return result;
            }
            case 24: {
                // LoginPresenter.finishProfileSetup's premium branch: the login view's loading ends.
                BasePresenter presenter = (LoginPresenter) this.payload;
                presenter.getClass();
                presenter.withView(new UiEventCallback(6));
                return null;
            }
            case 25: {
                // JourneyProgressPresenter.loadJourneyProgress's fallback (flag off or no user): the
                // journey view hides its progress.
                BasePresenter presenter = (JourneyProgressPresenter) this.payload;
                presenter.getClass();
                presenter.withView(new UiEventCallback(9));
                return null;
            }
            case 26: {
                HabitNotePresenter presenter = (HabitNotePresenter) this.payload;
                DateTime now = presenter.clock.now();
                return presenter.journalPromptScriptExecutor.fetchWriteInJournalPrompt(now);
            }
            // Reports the onboarding start with its loading duration, onboarding id, live feed id
            // and load strategy, plus freshly collected user traits.
            case 27: {
                OnboardingPresenter presenter = (OnboardingPresenter) this.payload;
                long loadOnboardingFirstCallTime = presenter.loadOnboardingFirstCallTime;
                long currentTimeMillis = System.currentTimeMillis();
                // toSeconds truncates: a first call 2,900 ms ago reports 2 seconds, and anything
                // under 1,000 ms reports 0.
                long loadingTime = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - loadOnboardingFirstCallTime);
                OnboardingProvider preferences = presenter.onboardingProvider;
                Optional solneZoId = Optional.ofNullable(
                        preferences.settings.getString("Onboarding", "live_challenge_feed_id", null));
                // A missing feed id is reported as N/A, and the strategy is Forced when the
                // forceLoading setting is enabled, Normal otherwise.
                AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Duration",
                        Long.valueOf(loadingTime), "Id", presenter.onboarding.getId(), "FeedId",
                        solneZoId.isPresent() ? solneZoId.get() : "N/A", "LoadStrategy",
                        preferences.settings.isEnabled("Onboarding", "forceLoading") ? "Forced" : "Normal");
                // TraitsCollector is an inner class, so it is created through the builder instance
                // and collects traits before the event is tracked.
                UserTraitsBuilder.TraitsCollector traitsCollector = presenter.userTraitsBuilder.new TraitsCollector();
                traitsCollector.collectTraits();
                String userProfileName = presenter.userProfile.getUserId();
                presenter.analytics.trackRaw("Start Onboarding", eventParams, userProfileName, traitsCollector);
                return GarviDexModel.INSTANCE;
            }
            case 28: {
                SquidDatabase dbQueue = ((DataInitializer) this.payload).dbQueue;
                dbQueue.m(Habit.class, null);
                dbQueue.m(Dravovio.class, null);
                dbQueue.m(Skill.class, null);
                dbQueue.m(SkillLevel.class, null);
                dbQueue.m(SkillGoal.class, null);
                return null;
            }
            default: {
                // Builds profile settings from stored values: bio defaults to an empty string and
                // privacy to false when unset; the avatar is the stored picture path.
                ProfilePresenter presenter = (ProfilePresenter) this.payload;
                ProfileSettings.Builder builder = new ProfileSettings.Builder();
                UserStorage session = presenter.session;
                builder.bio = session.store.getString("bio", "");
                UserStorage userStorage = presenter.session;
                String displayName = userStorage.getDisplayName();
                // The display name wins when non-null; only a null display name falls back to the
                // full name, so an empty one is kept.
                builder.name = displayName == null ? userStorage.getFullName() : displayName;
                builder.avatar = presenter.userStore.getPicturePath();
                builder.isPrivate = session.store.getBoolean("isPrivate", false);
                return new ProfileSettings(builder);
            }
        }
    }
}
