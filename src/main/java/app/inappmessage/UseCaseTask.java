/*
 * Callable that runs one of seven background jobs, chosen by an integer type and fed three untyped
 * arguments that each case casts. Case 0 sends an in-app message keyword to the remote feedback
 * source, and case 1 records analytics for an editorial card by its first non-null id. Case 2
 * parses data and nonce out of a JSON response into captures, and case 3 builds a SoldeLioValue
 * for a deeplink. Case 4 filters shown items against new ones, case 5 loads a ritual session into
 * a LorviTroPresenter and starts or resumes a habit, and any other type decides whether a goal may
 * be skipped.
 */
package app.inappmessage;

import app.camera.impl.Strings;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.RuntimeAssert;

import today.TodayPresenter;

import app.analytics.AnalyticsTrackerImpl;
import app.android.SwitchPredicate;
import app.callbacks4.LorviTroPresenterImpl;
import app.circles.CircleIdFilter;
import app.congrat.scenes.DeeplinkLauncherImpl;
import app.editorial3.EditorialCardItem;
import app.filters.ItemFilter;
import userskill.HabitFilter;
import soldelio.SoldeLioValue;
import app.links.DeeplinkLaunchData;
import app.onboarding.ConditionFilter;
import app.param.EnumParam;
import app.param.LongParam;
import app.param.RitualIdentifier;
import app.param.StringParam;
import app.lorvitro.SnoozeMode;
import app.lorvitro.usecase.GetHabitsForLorviTroUseCase;
import md0.m_2;
import md0.EntryColumns;
import md0.a0_2;
import md0.b0_2;
import app.repository.AlarmRepository;
import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import app.repository.ChallengeRepository;
import app.repository.UserHabitRepository;
import app.result.Done;
import app.ritual2.AddHabitsComparator;
import app.ritualanalytics.RitualAnalytics;
import app.goals.GoalPresenter;
import app.storage.UiStorage;
import app.task.Capture;
import app.time.AppDateTime;
import app.time.Clock;
import app.time.DateUtils;
import alarms.AlarmScheduler;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.UserSettingsHolder;
import editorial3.CaseMapper;
import today.plan.PropertyExtractor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public final class UseCaseTask implements Callable {
    /**
     * Picks the branch of call(): values 0 to 5 each have their own case, and any other value runs
     * the goal-skip check. The two convenience constructors set it to 2 and 3.
     */
    public final int type;
    /**
     * The three argument slots hold different objects in each case and are cast without checks, so
     * a wrong pairing of type and arguments fails with ClassCastException only when call() runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public UseCaseTask(int type, Object first, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() throws JSONException {
        int type = this.type;
        // Used only by the default case, as the value stored in canSkip while the skip count is
        // still below the limit.
        boolean allowed = true;
        // Stays null unless case 5 starts or resumes a habit, so callers of that case can get null
        // back.
        UserHabit habitToStart = null;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                {
                    InAppMessageBuilder.InAppMessageDialog inAppMessageDialog = (InAppMessageBuilder.InAppMessageDialog) first;
                    InAppMessageBuilder.KeywordValue keywordValue = (InAppMessageBuilder.KeywordValue) second;
                    String str = (String) third;
                    // The dialog's mappings, the resolved keyword text, the caller's string and
                    // the raw keyword value are sent together. Any return value of
                    // sendInAppMessage is dropped, and the task returns null.
                    FeedbackOperations remoteDataSource = inAppMessageDialog.builder.remoteDataSource;
                    String resolved = keywordValue.resolve();
                    remoteDataSource.sendInAppMessage(inAppMessageDialog.mappings, resolved, str, keywordValue.value);
                    return null;
                }
            case 1:
                {
                    AnalyticsTrackerImpl analyticsTrackerImpl = (AnalyticsTrackerImpl) first;
                    EditorialCardItem editorialCardItem = (EditorialCardItem) second;
                    Optional optional = (Optional) third;
                    // Only the first non-null id is tracked, checked in the order challengeId,
                    // trainingId, dravoVioId, garviDexId, garviDexEntryId, quizId. For example, a
                    // card with only a trainingId is tracked under the key trainingId, with the
                    // training's name as its title.
                    String challengeId = editorialCardItem.challengeId;
                    AppComponent sessionStore = analyticsTrackerImpl.sessionStore;
                    if (challengeId != null) {
                        ChallengeRepository dravovioRepository = sessionStore.getChallengeRepository();
                        String challengeId2 = editorialCardItem.challengeId;
                        // Optional.ofNullable covers only a null title. The fourth argument of
                        // every trackEditorialCard call here is empty, and the fifth is the
                        // caller's Optional passed through.
                        AnalyticsTrackerImpl.trackEditorialCard("challengeId", challengeId2, Optional.ofNullable(dravovioRepository.find(challengeId2).getTitle()), Optional.empty(), optional);
                    } else {
                        String trainingId = editorialCardItem.trainingId;
                        if (trainingId != null) {
                            AnalyticsTrackerImpl.trackEditorialCard("trainingId", trainingId, Optional.ofNullable(sessionStore.getTrainingRepository().findByUid(trainingId).getName()), Optional.empty(), optional);
                        } else {
                            String dravoVioId = editorialCardItem.dravoVioId;
                            if (dravoVioId != null) {
                                // dravoVioId is looked up in the same challenge repository as
                                // challengeId, but it is tracked under the key journeyId.
                                AnalyticsTrackerImpl.trackEditorialCard("journeyId", dravoVioId, Optional.ofNullable(sessionStore.getChallengeRepository().find(dravoVioId).getTitle()), Optional.empty(),
                                        optional);
                            } else {
                                String garviDexId = editorialCardItem.garviDexId;
                                if (garviDexId != null) {
                                    AnalyticsTrackerImpl.trackEditorialCard("garviDexId", garviDexId, Optional.ofNullable(sessionStore.getGarviDexDao().find(garviDexId).getTitle()),
                                            Optional.empty(), optional);
                                } else {
                                    String garviDexEntryId = editorialCardItem.garviDexEntryId;
                                    if (garviDexEntryId != null) {
                                        AnalyticsTrackerImpl.trackEditorialCard("garviDexEntryId", garviDexEntryId, Optional.ofNullable(sessionStore.getCriterionDao().find(garviDexEntryId).getSubtitle()),
                                                Optional.empty(), optional);
                                    } else {
                                        String quizId = editorialCardItem.quizId;
                                        if (quizId != null) {
                                            // Quiz cards need no repository lookup; the card's own
                                            // title is sent.
                                            AnalyticsTrackerImpl.trackEditorialCard("quizId", quizId, Optional.ofNullable(editorialCardItem.title), Optional.empty(),
                                                    optional);
                                        } else {
                                            // A card with none of these ids passes silently only
                                            // when its parent type is FULL_IMAGE. Any other type
                                            // throws, since by the exception's own message
                                            // deeplink cards are handled outside this task.
                                            EditorialCardType fullImage = EditorialCardType.FULL_IMAGE;
                                            if (editorialCardItem.parentCardType != fullImage) {
                                                throw new IllegalStateException("Unhandled case. `deeplink` case is handled outside Task");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return null;
                }
            case 2:
                {
                    String response = (String) third;
                    Capture data = (Capture) first;
                    Capture nonce = (Capture) second;
                    // The response must be a JSON object whose source object holds data and nonce.
                    // A missing key throws JSONException, and if only nonce is missing, data has
                    // already been stored in its capture.
                    JSONObject jSONObject = new JSONObject(response).getJSONObject("source");
                    data.setValue(jSONObject.getString("data"));
                    nonce.setValue(jSONObject.getString("nonce"));
                    // Both captures are filled before this check, so a caller that keeps the
                    // captures still sees the rejected values after the IllegalArgumentException.
                    if (b2_2.v0((CharSequence) data.getValue()) || b2_2.v0((CharSequence) nonce.getValue())) {
                        Ln.e("DecryptFacebookAttributionUseCase", "Facebook referral data or nonce null or empty");
                        throw new IllegalArgumentException("Facebook referral data or nonce null or empty");
                    }
                    // Done.INSTANCE only signals success; the parsed values go back to the caller
                    // through the two captures.
                    return Done.INSTANCE;
                }
            case 3:
                {
                    DeeplinkLauncherImpl deeplinkLauncherImpl = (DeeplinkLauncherImpl) first;
                    String deeplink = (String) third;
                    DeeplinkLaunchData launchData = (DeeplinkLaunchData) second;
                    // The feed of the last joined live challenge; empty when none was joined.
                    Optional map = deeplinkLauncherImpl.appRouter.getLastJoinedFeedId();
                    // The user id is read from the session at call time and stored in the returned
                    // value together with the deeplink, the launch data and the feed id.
                    String userId = deeplinkLauncherImpl.userSession.getValue();
                    return new SoldeLioValue(deeplink, launchData, userId, map);
                }
            case 4:
                {
                    TodayPresenter todayPresenter = (TodayPresenter) first;
                    Collection collection = (List) second;
                    Collection collection2 = (List) third;
                    // The new items' keys; the shown items whose key is gone from them and that pass
                    // the completion filter give their keys. Encounter order is preserved.
                    List list = (List) collection.stream().map(new PropertyExtractor(22)).collect(Collectors.toList());
                    return (List) collection2.stream().filter(new CircleIdFilter(list, 2))
                            .filter(new ItemFilter(2, todayPresenter, collection)).map(new CaseMapper(3)).collect(Collectors.toList());
                }
            case 5:
                {
                    LorviTroPresenterImpl presenter = (LorviTroPresenterImpl) first;
                    LorviTroState state = (LorviTroState) second;
                    Capture stateCapture = (Capture) third;
                    LorviTroState currentState;
                    // When resuming, the state saved as JSON under ritual_state_ plus the ritual
                    // id replaces the passed state. If no usable entry is stored, or the entry
                    // fails to parse (logged as a warning), the passed state is used.
                    if (state.isResumeFromStorage()) {
                        long ritualId = state.getRitualId();
                        UiStorage uiStorage = presenter.preferences;
                        String key = "ritual_state_" + String.valueOf(ritualId);
                        String json = uiStorage.storage.getString(key, null);
                        if (!b2_2.v0(json)) {
                            try {
                                currentState = uiStorage.jsonParser.fromJson(json, LorviTroState.class);
                            } catch (JSONStructureException | JSONValidationException e) {
                                Ln.w("UiStorage", e, "failed to load current state");
                                currentState = null;
                            }
                        } else {
                            currentState = null;
                        }
                        if (currentState == null) {
                            currentState = state;
                        }
                    } else {
                        currentState = state;
                    }
                    // The chosen state is published through the capture before the ritual is
                    // loaded, so the caller sees it even if a later step throws.
                    stateCapture.setValue(currentState);
                    long startTime = currentState.getStartTime();
                    Clock clock = presenter.clock;
                    // A saved start time of -1 means none was recorded, and the session is then
                    // dated by the clock's current time. startTime is the result of
                    // AppDateTime.toDayStart applied to lastSeenTime.
                    if (startTime != -1L) {
                        presenter.lastSeenTime = new DateTime(startTime);
                    } else {
                        presenter.lastSeenTime = clock.now();
                    }
                    AppDateTime.ensureInitialized();
                    presenter.startTime = AppDateTime.toDayStart(presenter.lastSeenTime);
                    RitualIdentifier ritualIdentifier = currentState.getRitualIdentifier();
                    // The ritual is found by row id for a LongParam, by RitualType for an
                    // EnumParam and by key for a StringParam. Any other identifier, null included,
                    // throws. Only the key lookup is checked for null, and a miss there logs a wtf
                    // and throws.
                    boolean byId = ritualIdentifier instanceof LongParam;
                    AppComponent database = presenter.database;
                    if (byId) {
                        long id = ((LongParam) ritualIdentifier).value;
                        presenter.currentRitual = database.getRitualRepository().findById(id);
                    } else if (ritualIdentifier instanceof EnumParam) {
                        RitualType ritualType = ((EnumParam) ritualIdentifier).value;
                        presenter.currentRitual = database.getRitualRepository().findForType(ritualType);
                    } else {
                        if (!(ritualIdentifier instanceof StringParam)) {
                            throw new IllegalStateException("unknown type of ritualIdentifier:" + ritualIdentifier);
                        }
                        String tag = ((StringParam) ritualIdentifier).value;
                        if ((presenter.currentRitual = database.getRitualRepository().findByKey(tag)) == null) {
                            String message = Strings.concat("Failed to find ritual with tag: ", tag);
                            Ln.wtf("LorviTroPresenter", message);
                            throw new IllegalStateException(message);
                        }
                    }
                    UserHabitRepository userHabitRepository = database.getUserHabitRepository();
                    DateTime startDateTime = presenter.lastSeenTime;
                    // The habits returned for the ritual's row id and lastSeenTime are used for
                    // the rest of this case; their count is kept in completedHabits for the busy
                    // check further down.
                    List habits = userHabitRepository.findNotBefore(presenter.currentRitual.getRowIdValue(), startDateTime);
                    presenter.completedHabits = habits.size();
                    Ritual ritual = presenter.currentRitual;
                    GetHabitsForLorviTroUseCase getHabitsUseCase = presenter.getHabitsForLorviTroUseCase;
                    // The start mode comes from the passed state, not the restored one, while
                    // startTime, the ritual identifier and disableQuitView come from the restored
                    // one.
                    SnoozeMode lorviTroStartMode = state.getLorviTroStartMode();
                    HabitFilter habitFilter = getHabitsUseCase.habitFilter;
                    // The filter uses its own clock's current time, not lastSeenTime. If it keeps
                    // no habit, every loaded habit is used instead.
                    List orderedHabits = habitFilter.filter(habits, habitFilter.clock.now());
                    if (orderedHabits.isEmpty()) {
                        orderedHabits = habits;
                    }
                    // Branches on the enum ordinal, so reordering LorviTroStartMode constants
                    // changes behaviour. 0 sorts with AddHabitsComparator, 1 uses habitSource's
                    // pending habits when there are any, and other modes assert in debug and play
                    // all habits.
                    int ordinal = lorviTroStartMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            RuntimeAssert.crashInDebug(Strings.concat("GetHabitsForLorviTroUseCase",
                                    String.format(Locale.ROOT, "Wrong lorviTroStartMode %s", lorviTroStartMode)));
                            orderedHabits = habits;
                        } else {
                            // For ordinal 1, an empty pending list keeps the filtered list from
                            // above rather than falling back to all habits.
                            ArrayList pendingHabits = getHabitsUseCase.habitSource.findIncompleteSorted(ritual);
                            if (!pendingHabits.isEmpty()) {
                                orderedHabits = pendingHabits;
                            }
                        }
                    } else {
                        orderedHabits = (List) orderedHabits.stream().sorted(new AddHabitsComparator(state, 3)).collect(Collectors.toList());
                    }
                    presenter.habitList = orderedHabits;
                    // Only the first habit that passes SwitchPredicate(24) is used to choose a
                    // goal title.
                    Optional findFirst = orderedHabits.stream().filter(new SwitchPredicate(24)).findFirst();
                    if (findFirst.isPresent()) {
                        UserHabit userHabit = (UserHabit) findFirst.get();
                        Dravovio dravovio = database.getChallengeRepository().find(presenter.ritualRepo.getCurrentDravoVioId());
                        // With no current skill track (none stored under its id) only the other tracks are tried.
                        Optional<String> option = dravovio == null ? Optional.empty() : presenter.findGoalTitle(dravovio);
                        if (!option.isPresent() || !presenter.hasMatchingNote(userHabit, dravovio)) {
                            // Fall back to the first other skill track that offers an option and contains the habit
                            Iterator iterator = ((List) database.getChallengeRepository().getAll().stream().filter(new ConditionFilter(dravovio, 13))
                                    .collect(Collectors.toList())).iterator();
                            Dravovio otherDravovio;
                            // The loop ends through the break, with an empty option, once the
                            // candidates run out. Otherwise it ends at the first candidate, in
                            // getAll order, whose findGoalTitle is present and for which
                            // hasMatchingNote accepts the habit.
                            do {
                                if (!iterator.hasNext()) {
                                    option = Optional.empty();
                                    break;
                                }
                                otherDravovio = (Dravovio) iterator.next();
                                option = presenter.findGoalTitle(otherDravovio);
                            } while (!option.isPresent() || !presenter.hasMatchingNote(userHabit, otherDravovio));
                        }
                        // Assigned only when such a habit exists. Otherwise dravoVioOption keeps
                        // its previous value.
                        presenter.pendingTitle = option;
                    }
                    presenter.disableQuitView = currentState.isDisableQuitView();
                    DateTime startDay = presenter.startTime;
                    // Statuses are checked in order: done on the start day, then skipped, then
                    // snoozed, then the stats recorder's status, and the first match wins. A NONE
                    // status writes nothing, so any earlier entry for that habit id stays in the
                    // map.
                    for (UserHabit userHabit2 : (List<UserHabit>) habits) {
                        DateTime lastDone = userHabit2.getLastDone();
                        boolean doneThatDay = DateUtils.isSameDay(lastDone, startDay);
                        HashMap<Long, HabitEventType> habitStatuses = presenter.habitStatuses;
                        if (doneThatDay) {
                            habitStatuses.put(userHabit2.getRowIdValue(), HabitEventType.HABIT_COMPLETE);
                            continue;
                        }
                        if (DateUtils.isSameDay(userHabit2.getLastSkip(), startDay)) {
                            habitStatuses.put(userHabit2.getRowIdValue(), HabitEventType.HABIT_SKIP);
                            continue;
                        }
                        if (DateUtils.isSameDay(userHabit2.getLastSnooze(), startDay)) {
                            habitStatuses.put(userHabit2.getRowIdValue(), HabitEventType.HABIT_SNOOZE);
                            continue;
                        }
                        HabitEventType eventType = database.getRitualStatsRecorder().getHabitStatus(startDay.toLocalDate(), userHabit2.getRowIdValue(), presenter.currentRitual.getRowIdValue());
                        if (eventType != HabitEventType.NONE) {
                            habitStatuses.put(userHabit2.getRowIdValue(), eventType);
                        }
                    }
                    // isBusy is true when countCompletedHabits() equals the number of habits
                    // loaded above.
                    presenter.isBusy = presenter.completedHabits == presenter.countCompletedHabits();
                    Ritual loadedRitual = presenter.currentRitual;
                    RitualAnalytics ritualAnalytics = presenter.ritualAnalytics;
                    ritualAnalytics.setCurrentRitual(loadedRitual);
                    ritualAnalytics.logRitualOpened(presenter.currentRitual);
                    ritualAnalytics.logRitualProperties(presenter.currentRitual);
                    Ritual ritualForAlarms = presenter.currentRitual;
                    AlarmScheduler alarmScheduler = presenter.alarmScheduler;
                    // The ritual's alarms and notifications are cancelled before its stored alarms
                    // are scheduled again from the alarm store.
                    alarmScheduler.cancelAlarms(ritualForAlarms);
                    alarmScheduler.cancelNotifications(presenter.currentRitual);
                    Ritual ritualToSchedule = presenter.currentRitual;
                    AlarmStore alarmRepository = alarmScheduler.alarmRepository;
                    alarmScheduler.scheduleAlarms(alarmRepository.findAlarms(ritualToSchedule));
                    int habitIndex = presenter.currentHabitIndex;
                    CheckInProcessor eventTracker = presenter.eventTracker;
                    // Reads as habitsToPlay non-empty and (index <= 0 or index >= size). A fresh
                    // start or an index past the end restarts from the first habit.
                    if (!presenter.habitList.isEmpty() && (habitIndex <= 0 || presenter.currentHabitIndex >= presenter.habitList.size())) {
                        // Example: with three habits, an index of 0 or 3 restarts here at habit 0,
                        // while an index of 2 goes to the else branch and resumes habit 2.
                        presenter.currentHabitIndex = 0;
                        habitToStart = presenter.habitList.get(0);
                        Ritual startedRitual = presenter.currentRitual;
                        DateTime startedAt = presenter.lastSeenTime;
                        DateTime actionDay = AppDateTime.toDayStart(startedAt);
                        // The start is recorded as a UserAction dated at the start day, a
                        // RITUAL_START event and a logged habit event that carries the ritual's
                        // streak.
                        UserAction userAction = new UserAction();
                        Long ritualRowId = startedRitual.getRowIdValue();
                        userAction.set(UserAction.ritualIdColumn, ritualRowId);
                        userAction.setDate(actionDay);
                        userAction.setActionType(HabitEventType.RITUAL_START);
                        AppComponent repositories = eventTracker.services;
                        repositories.getHabitCompletionRepository().database.persist(userAction, 0);
                        HabitEventType ritualStart = HabitEventType.RITUAL_START;
                        eventTracker.updateRitualStats(startedRitual, ritualStart, actionDay);
                        RitualRepository ritualRepository = repositories.getRitualRepository();
                        AlarmStore trackerAlarmRepository = repositories.getAlarmStore();
                        int reminderCount = RitualRepository.computeStreakNow(trackerAlarmRepository, startedRitual);
                        repositories.getRitualStatsRecorder().recordRitualResult(startedRitual, ritualStart, actionDay, 0.0F, reminderCount);
                        DateTime habitStart = presenter.lastSeenTime;
                        // A fresh start passes lastSeenTime as both times to startHabit; a resume
                        // below passes the clock's current time first.
                        eventTracker.startHabit(habitToStart, habitStart, habitStart);
                        Ritual snoozedRitual = presenter.currentRitual;
                        a0_2[] alarmColumns = Alarm.PROPERTIES;
                        // Once the start is recorded, the alarms returned by this query on the
                        // ritual's row id and the ALARM_SNOOZE type are scheduled.
                        b0_2 queryBuilder = new b0_2(alarmColumns);
                        queryBuilder.where(m_2.b(Alarm.RITUAL_ID.eq(snoozedRitual.getRowIdValue()), Alarm.TYPE.eq(ReminderType.ALARM_SNOOZE)));
                        alarmScheduler.scheduleAlarms(alarmRepository.toAttachedList(alarmRepository.database.query(Alarm.class, queryBuilder)));
                        String source = presenter.currentScreenName();
                        presenter.listener.onRitualStart();
                        Boolean resumed = Boolean.FALSE;
                        Ritual trackedRitual = presenter.currentRitual;
                        // The content event carries the screen name read before onRitualStart ran,
                        // with resumed false and RITUAL_START as the event type.
                        presenter.analyticsLogger.trackContentEvent(source, resumed, trackedRitual, ritualStart);
                    } else {
                        int index = presenter.currentHabitIndex;
                        // A zero or negative index with an empty habit list starts nothing, and
                        // the case returns null.
                        if (index > 0) {
                            habitToStart = presenter.habitList.get(index);
                            eventTracker.startHabit(habitToStart, clock.now(), presenter.lastSeenTime);
                        }
                    }
                    return habitToStart;
                }
            default:
                {
                    GoalPresenter skillGoalPresenter = (GoalPresenter) first;
                    Capture skippable = (Capture) second;
                    Capture canSkip = (Capture) third;
                    Done result;
                    // With the skip_goal remote flag off, skippable is set to false and canSkip is
                    // left unset.
                    if (!skillGoalPresenter.remoteConfig.isEnabled("skip_goal")) {
                        skippable.setValue(Boolean.FALSE);
                        result = Done.INSTANCE;
                    } else {
                        String dravoVioId = skillGoalPresenter.dravoVioStorage.getCurrentDravoVioId();
                        // If no current id is stored, or no record exists for it, neither capture
                        // is set, yet Done is still returned.
                        if (dravoVioId != null) {
                            Dravovio dravovio = skillGoalPresenter.dravovioRepository.find(dravoVioId);
                            if (dravovio != null) {
                                skippable.setValue(dravovio.isStandardType());
                                if (dravovio.isStandardType()) {
                                    UserSettingsHolder userSettings = skillGoalPresenter.userSettings;
                                    String key = "skill_level_skip_count_".concat(dravoVioId);
                                    // canSkip is true while the count stored under
                                    // skill_level_skip_count_ plus the id (0 when absent) is below
                                    // getMaxSkipCount(). For example, with a maximum of 3, counts
                                    // 0 to 2 allow a skip and 3 or more do not. For non-standard
                                    // types canSkip is left unset.
                                    canSkip.setValue(userSettings.settings.getInt(key, 0) >= skillGoalPresenter.getMaxSkipCount() ? false : allowed);
                                }
                            }
                        }
                        result = Done.INSTANCE;
                    }
                    return result;
                }
        }
    }

    /**
     * Sets type 2 and puts the response in the third slot and the data and nonce captures in the
     * first and second, as case 2 casts them.
     */
    public UseCaseTask(String json, Capture data, Capture nonce) {
        this.type = 2;
        this.third = json;
        this.first = data;
        this.second = nonce;
    }

    /**
     * Sets type 3. The slot order differs from the parameter order: the deeplink goes to the third
     * slot and the launch data to the second, as case 3 expects.
     */
    public UseCaseTask(DeeplinkLauncherImpl launcher, String deeplink, AndroidDeeplinkLaunchData launchData) {
        this.type = 3;
        this.first = launcher;
        this.third = deeplink;
        this.second = launchData;
    }
}
