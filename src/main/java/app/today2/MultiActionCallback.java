/*
 * Bundles an int kind with a target and an extra object, and implements many single-method
 * callback interfaces so one instance can serve as a view action, function, value mapper,
 * consumer, iteration callback or task continuation. The interface method the caller invokes
 * decides which switch runs, and the kind picks the branch inside it. An unmatched kind falls to
 * that method's default branch, which casts target and extra to its own types. The largest branch
 * turns a ritual list into the sectioned today feed. Other branches pass task results to views,
 * record analytics, test the events table, or rebind a service based on a task's result code.
 * onIterationFinished and then ignore the kind entirely.
 */
package app.today2;

import today.TodayPresenter;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.callbacks.PlayerEventCollector;
import app.callbacks.PlayerEventHandler;
import app.campaign2.InteractionStorage;
import onboarding4.AlnoTraDependencies;
import app.coaching5.CoachingFilter;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.onboarding2.OnboardingPresenter;
import app.onboarding2.OnboardingView;
import app.profile2.ProfilePresenter;
import app.profile2.ProfileView;
import app.callbacks4.LorviTroPresenterImpl;
import app.schedule2.DaySlots;
import app.settings2.HabitSyncPresenter;
import app.settings2.SettingsScreenPresenter;
import app.settings2.SettingsView;
import app.settings2.ViewTextAction;
import app.skill3.SkillItemView;
import app.skill3.SkillLevelPresenterImpl;
import app.storage.DayEndPreference;
import cards.SectionStore;
import app.task.Capture;
import app.task.Task2;
import app.time.AppDateTime;
import app.time.Clock;
import app.time.DateUtils;
import app.today.feed.TodayListBuilder;
import app.today.feed.TodaySection;
import app.today.sections.RitualsState;
import app.today.sections.RitualsStateObserver;
import app.today.sections.TodayItemsUseCase;
import continuations.SwitchContinuation;
import app.eventstore.CursorQuery;
import executor.TaskExecutor;
import feed2.DividerItem;
import feed2.ItemFactory;
import feed2.RitualItem;
import app.feedback.SendFeedbackPresenter;
import app.feedback.SendFeedbackView;
import events.Disposable;
import util.FlagSet;
import app.encoding.CursorLogger;
import mapping.ValueMapper;
import messaging.ServiceBinder;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import settings.sync.DefaultSettingsSyncPresenter;
import settings.sync.SettingsSyncView;
import dravovio.DravoVioPresenter;
import dravovio.DravoVioView;
import sorting.RitualItemComparator;
import topbar.TopBarPresenter;
import topbar.TopBarView;
import app.transport.SessionHelper;
import text.ListFormatter;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.ProfileTexts;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.manager.InteractionManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.Lists;
import com.google.common.collect.o2_2;
import com.google.common.collect.y0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import org.joda.time.DateTime;

public final class MultiActionCallback implements BasePresenter.ViewAction, ThrowingFunction, Callback, ValueMapper,
        com.applovin.exoplayer2.l.p_2.a_2, com.facebook.internal.y_2.a_2, CursorQuery.QueryFunction,
        Disposable.RegistryCallback, Disposable.IterationCallback, Continuation {
    /**
     * Selects the branch in each switch; it is final, so one instance always takes the same path.
     */
    public final int kind;
    /**
     * Receiver of the work, such as a presenter, list builder, query helper, interaction manager,
     * list or Context; its type depends on kind.
     */
    public final Object target;
    /**
     * Second argument whose type also depends on kind, for example a Task2 whose result is read, a
     * Capture, an Optional, an Intent or a request.
     */
    public final Object extra;

    public MultiActionCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 14 handles a failed interaction and always throws. The value mappers' kinds (1, 5 and
     * 8, which the tasks hand their result as continuations) map it. Every other kind returns
     * whether the events table has any row for the query's context.
     */
    @Override
    public final Object apply3(Object value) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 1:
            case 5:
            case 8:
                return map(value);
            case 14:
                {
                    InteractionManager manager = (InteractionManager) target;
                    Interaction interaction = (Interaction) extra;
                    Throwable error = (Throwable) value;
                    // Called before the infinite check, so it runs for every failed interaction,
                    // not only infinite ones.
                    manager.recordInteraction(interaction);
                    // Only infinite interactions store a quarantine hash, under "quarantineHash_"
                    // plus the interaction id; an id "abc" gives the key "quarantineHash_abc".
                    if (interaction.isInfinite()) {
                        String id = interaction.getId();
                        String hash = manager.quarantineHash(interaction);
                        InteractionStorage storage = manager.interactionState;
                        storage.getClass();
                        String key = "quarantineHash_" + id;
                        storage.store.putString(key, hash);
                    }
                    // The error's message goes into the text, and the error itself becomes the
                    // cause of the thrown exception, so its stack trace is kept.
                    String message = String.format("Failed to execute action=[%1s], error=[%2s]", interaction.getAction(),
                            error.getMessage());
                    throw new InteractionManager.InteractionException(message, error);
                }
            default:
                {
                    CursorQuery cursorQuery = (CursorQuery) target;
                    SessionHelper query = (SessionHelper) extra;
                    SQLiteDatabase database = (SQLiteDatabase) value;
                    CursorLogger logger = CursorQuery.defaultLogger;
                    cursorQuery.getClass();
                    Long contextId = CursorQuery.getContextId(database, query);
                    Boolean found;
                    // With no context id for the query, no SQL runs and the result is false.
                    if (contextId == null) {
                        found = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first matching row, since only existence matters;
                        // moveToNext returns true exactly when such a row exists.
                        Cursor cursor = cursorQuery.getDatabase()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                        // The cursor is closed in finally, so it is released even if moveToNext
                        // throws.
                        try {
                            found = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }
                    return found;
                }
        }
    }

    @Override
    public final void accept2(ScreenNamed screen) {
        int kind = this.kind;
        // Constant 1 that the kind 2 slot check yields when all three slots are checked.
        int enabled = 1;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    TodayPresenter presenter = (TodayPresenter) target;
                    TodayView todayView = (TodayView) screen;
                    // Here and in the other branches, getClass() only forces a
                    // NullPointerException when the target is null.
                    presenter.getClass();
                    CardType planType = CardType.ONBOARDING_MMF;
                    String screenName = todayView.getScreenName();
                    // The plan event is tracked before the view reacts. It carries the
                    // ONBOARDING_MMF card type and the view's own screen name.
                    presenter.analytics.trackPlanEvent(planType, null, null, screenName);
                    todayView.onPlanLaunched();
                    return;
                }
            case 2:
                {
                    TopBarPresenter presenter = (TopBarPresenter) target;
                    Task2 task = (Task2) extra;
                    TopBarView topBarView = (TopBarView) screen;
                    presenter.getClass();
                    // The task is read with no fault check, so it must already hold a DaySlots
                    // result; a null result throws on the first slot read.
                    DaySlots slots = (DaySlots) task.getResult();
                    // Active only when all three slots are completed
                    if ((!slots.morning.checked || !slots.afternoon.checked || !slots.evening.checked ? 0 : enabled) == 0) {
                        topBarView.showGoldenTriangleIntro();
                    } else {
                        // The activation event is sent only while the habit repository's count for
                        // this name is zero. Otherwise the stats are shown with no tracking.
                        if (presenter.habitRepository.getCount("Golden Triangle Activated") == 0) {
                            presenter.analytics.trackIdEvent("Golden Triangle Activated");
                        }
                        topBarView.showGoldenTriangleStats();
                    }
                    return;
                }
            case 4:
                {
                    OnboardingPresenter presenter = (OnboardingPresenter) target;
                    OnboardingStepSolviVex interest = (OnboardingStepSolviVex) extra;
                    OnboardingView view = (OnboardingView) screen;
                    o2_2 ignoredStepTypes = OnboardingPresenter.ignoredStepTypes;
                    presenter.getClass();
                    // The step id is tracked before the step is shown.
                    presenter.trackEventWithId("Pick Interest Onboarding Viewed", interest.getStepId());
                    view.showSolviVex(interest);
                    return;
                }
            case 6:
                {
                    ProfilePresenter presenter = (ProfilePresenter) target;
                    ProfileTexts binder = (ProfileTexts) extra;
                    ProfileView view = (ProfileView) screen;
                    presenter.getClass();
                    // The texts come straight from the ProfileTexts extra; the last argument is
                    // whether the "profile_edit_name_disabled" feature is on.
                    view.showProfile(binder.badge, binder.title, binder.subtitle, binder.image,
                            presenter.feature.isEnabled("profile_edit_name_disabled"));
                    return;
                }
            case 7:
                {
                    BasePresenter presenter = (DefaultSettingsSyncPresenter) target;
                    UserHabit userHabit = (UserHabit) extra;
                    SettingsSyncView view = (SettingsSyncView) screen;
                    presenter.getClass();
                    // The view is updated first, then the removal is tracked with the presenter's
                    // screen name and the habit's uid and name.
                    view.showItemDeleted(userHabit);
                    String screenName = presenter.currentScreenName();
                    Habit habit = userHabit.getHabit();
                    CopyOnWriteArrayList events = AnalyticsEvent.trackers;
                    // Type is "CUSTOM" when isCustom() is true and "PREDEFINED" otherwise;
                    // unboxing a null isCustom() would throw.
                    AnalyticsEvent.track("Remove UserHabit",
                            new AnalyticsEvent.EventParams("Screen", screenName, "Id", habit.getUid(), "Name", habit.getName(), "Type",
                            habit.isCustom().booleanValue() ? "CUSTOM" : "PREDEFINED"), true);
                    return;
                }
            case 9:
                {
                    SendFeedbackPresenter presenter = (SendFeedbackPresenter) target;
                    String text = (String) extra;
                    SendFeedbackView view = (SendFeedbackView) screen;
                    presenter.getClass();
                    if (b2_2.t0(text)) {
                        view.disableSend();
                    } else {
                        view.enableSend();
                    }
                    return;
                }
            case 11:
                {
                    HabitSyncPresenter syncPresenter = (HabitSyncPresenter) target;
                    Task2 task = (Task2) extra;
                    SettingsView view = (SettingsView) screen;
                    // resultFlag is cleared before the task is inspected, so it is reset on both
                    // success and failure.
                    syncPresenter.resultFlag = false;
                    if (!task.isFaulted()) {
                        // On success the task result must be a List, shown together with the mail
                        // address taken from analytics.
                        List list = (List) task.getResult();
                        view.showSectionDialog(syncPresenter.analytics.getUserMail(), list);
                    } else {
                        // On a fault the task's error is logged and the view shows an error
                        // instead of the dialog.
                        Ln.e("SettingsSpherePresenter", task.getError(), "GetCompatibleBackups Failed");
                        view.showError();
                    }
                    return;
                }
            case 12:
                {
                    SkillLevelPresenterImpl presenter = (SkillLevelPresenterImpl) target;
                    Task2 task = (Task2) extra;
                    SkillItemView view = (SkillItemView) screen;
                    presenter.getClass();
                    // Rendering goes to a static helper that gets the whole task, not just its
                    // result, so it can handle faults itself.
                    SkillLevelPresenterImpl.showSkillLevel(view, task);
                    return;
                }
            default:
                {
                    DravoVioPresenter presenter = (DravoVioPresenter) target;
                    Task2 task = (Task2) extra;
                    DravoVioView view = (DravoVioView) screen;
                    presenter.getClass();
                    // The task result must be a LoadResult; only its unlocked field picks between
                    // the locked and unlocked view.
                    if (((DravoVioPresenter.LoadResult) task.getResult()).unlocked) {
                        view.showUnlocked();
                    } else {
                        view.showLocked();
                    }
                    com.yahoo.squidb.data.a_2 record = presenter.dravoVio;
                    // The remaining fields are set only when the presenter holds a record; a null
                    // record leaves title, subtitle, description and colors as they were.
                    if (record != null) {
                        String descriptionKey = record.get(Dravovio.descriptionColumn);
                        // The stored description is a key that goes through the presenter's text
                        // formatter before display.
                        String description = presenter.textFormatter.format(descriptionKey);
                        view.setTitle(presenter.dravoVio.getTitle());
                        view.setSubtitle(presenter.dravoVio.getSubtitle());
                        view.setDescription(description);
                        view.setColors(presenter.dravoVio.getColor(), presenter.dravoVio.getCtaColor());
                    }
                    return;
                }
        }
    }

    @Override
    public final void onIterationFinished(Object value, FlagSet flags) {
        // Target must be a PlayerEventCollector. Each handler gets the extra object and the flags
        // wrapped with the collector's tracked events.
        PlayerEventCollector collector = (PlayerEventCollector) target;
        com.google.android.exoplayer2.x_2 player = (com.google.android.exoplayer2.x_2) extra;
        ((PlayerEventHandler) value).onEventsChanged(player, new PlayerEventHandler.TrackSelectionState(flags, collector.trackedEvents));
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 3:
                {
                    OnboardingPresenter presenter = (OnboardingPresenter) target;
                    Optional optional = (Optional) extra;
                    Boolean hasDravoVio = (Boolean) value;
                    o2_2 ignoredStepTypes = OnboardingPresenter.ignoredStepTypes;
                    presenter.getClass();
                    // A true result moves straight to the next step; a null Boolean would throw on
                    // unboxing.
                    if (hasDravoVio) {
                        presenter.goToNextStep();
                    } else {
                        // Optional.get() throws NoSuchElementException on an empty Optional, so
                        // this path needs the input to be present.
                        String dravoVioId = ((AlnoTraDependencies.AlnoTraInputBase) optional.get()).getFallbackDravoVioId();
                        // The fallback id is stored and the loading step cleared before advancing,
                        // so the next step sees both.
                        presenter.userProfile.store.putString("firstDravoVioId", dravoVioId);
                        presenter.onboardingStateStore.setLoadingStep(false);
                        presenter.goToNextStep();
                    }
                    return;
                }
            default:
                {
                    SettingsScreenPresenter presenter = (SettingsScreenPresenter) target;
                    Capture capture = (Capture) extra;
                    Optional optional = (Optional) value;
                    presenter.getClass();
                    Optional optional1 = (Optional) capture.getValue();
                    // Three conditions must all hold: the captured value is non-null, it is
                    // present, and the incoming Optional is present. Otherwise nothing is tracked
                    // and the view is untouched.
                    if (optional1 != null && optional1.isPresent() && optional.isPresent()) {
                        AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Id", "Facebook");
                        presenter.analytics.trackEventWithProperties("Setting Clicked", params);
                        presenter.withView(new ViewTextAction(optional1, optional, 1));
                    }
                    return;
                }
        }
    }

    @Override
    public final Object map(Object value) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 1:
                {
                    ArrayList items = (ArrayList) target;
                    List dravoVioIds = (List) extra;
                    GarviDexModel model = (GarviDexModel) value;
                    return new TodayItemsUseCase.TodayItemsResult(items, dravoVioIds);
                }
            case 5:
                {
                    LorviTroPresenterImpl presenter = (LorviTroPresenterImpl) target;
                    Capture capture = (Capture) extra;
                    // The mapped Long is passed on as the duration, alongside the presenter's
                    // current ritual, last seen time and pending title.
                    Long durationMs = (Long) value;
                    presenter.getClass();
                    UserHabit habit = (UserHabit) capture.getValue();
                    // The Capture must hold a UserHabit before this mapper runs; requireNonNull
                    // throws NullPointerException otherwise.
                    Objects.requireNonNull(habit);
                    return presenter.buildRitualData(habit, presenter.currentRitual, presenter.lastSeenTime, durationMs,
                            presenter.pendingTitle);
                }
            default:
                {
                    // Kind 8 and any other kind land here: the value must be a List of Ritual
                    // objects, and the request supplies the date and the wanted sections.
                    TodayListBuilder builder = (TodayListBuilder) target;
                    TodayListBuilder.Request input = (TodayListBuilder.Request) extra;
                    List items = (List) value;
                    builder.getClass();
                    DateTime time = input.getDate();
                    RitualsStateObserver observer = builder.stateObserver;
                    RitualsState state;
                    // The rituals state is computed once under the observer's lock and then
                    // reused, so concurrent builders share one computed state.
                    synchronized (observer) {
                        if (observer.currentState == null) {
                            observer.currentState = observer.computeState();
                        }
                        state = observer.currentState;
                    }
                    // With no requested sections no ritual is processed, and an empty result is
                    // still wrapped and returned.
                    List<TodaySection> sections = input.getSections();
                    ArrayList result = new ArrayList<>();
                    if (!sections.isEmpty()) {
                        ArrayList todayList = new ArrayList<>();
                        ArrayList upcomingList = new ArrayList<>();
                        ArrayList someDayList = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            Ritual ritual = (Ritual) items.get(i);
                            ItemFactory factory = builder.itemFactory;
                            AppComponent appComponent = factory.repository;
                            // The date stands in for now: recent completion, same-day checks and
                            // the highlight window below are all measured against it.
                            ArrayList goalHabitList = appComponent.getRitualStatsRecorder().getRecentCompletion(ritual, time);
                            List<UserHabit> userHabits = appComponent.getUserHabitRepository().findAllByRitual(ritual.getId());
                            RitualRepository ritualRepo = appComponent.getRitualRepository();
                            AlarmStore alarmStore = appComponent.getAlarmStore();
                            ritualRepo.getClass();
                            int streak = RitualRepository.computeStreakNow(alarmStore, ritual);
                            DateTime startOfDay = time.withTimeAtStartOfDay();
                            DayEndPreference dayEnd = factory.tabs;
                            // Triggers are searched from the start of the request date plus the
                            // day-end hour; a day-end of 4 searches from 04:00 on that date.
                            DateTime time2 = startOfDay.plusHours(dayEnd.getValue());
                            DateTime time3 = factory.ritualStore.timeCalculator.findEarliestTrigger(ritual, time2);
                            factory.ritualTimeHelper.getClass();
                            // sameDay and sameDayTomorrow compare the next trigger with the date
                            // and the day after; lastDoneToday compares the last completion with
                            // the date.
                            boolean sameDay = DateUtils.isSameDay(time3, time);
                            boolean sameDayTomorrow = DateUtils.isSameDay(time3, time.plusDays(1));
                            boolean lastDoneToday = DateUtils.isSameDay(ritual.getLastDone(), time);
                            Feature feature = factory.features;
                            boolean alarmEnabled = feature.isEnabled("alarm_feature");
                            SectionStore sectionStore = factory.sectionStore;
                            String sectionTitle = ListFormatter.toText(sectionStore.summarize(userHabits, sectionStore.config.get()));
                            boolean launchRitual = feature.isEnabled("launch_ritual");
                            boolean addHabits = feature.isEnabled("add_habits");
                            int priority;
                            // Priority 2 goes only to a ritual that triggers on the date, was not
                            // done that day, and is not more than two hours overdue. Every other
                            // ritual gets 1.
                            if (sameDay && !DateUtils.isSameDay(time, ritual.getLastDone())) {
                                // Set when the ritual time passed more than two hours ago
                                int windowFlag;
                                if (time3 != null) {
                                    int dayEndHour = dayEnd.getValue();
                                    Clock clock = factory.dateHelper;
                                    // A trigger hour below a non-zero day-end hour is pushed 24
                                    // hours later. With day-end 4, a 01:00 trigger today and now
                                    // at 02:30, endMillis is 90,000,000 and nowMillis is
                                    // 9,000,000, so the flag stays 0.
                                    if (dayEndHour != 0 && time3.getHourOfDay() >= 0
                                            && time3.getHourOfDay() < dayEnd.getValue().intValue()) {
                                        int endMillis = time3.getMillisOfDay() + 86400000;
                                        int nowMillis = clock.now().getMillisOfDay();
                                        // When the trigger is not today, 24 hours are added to now
                                        // as well, so both sides are measured on the same shifted
                                        // scale.
                                        if (!DateUtils.isToday(time3)) {
                                            nowMillis += 86400000;
                                        }
                                        // The flag stays 0 whenever endMillis plus 7,200,000 ms,
                                        // which is two hours, is at least nowMillis.
                                        if (endMillis >= nowMillis || endMillis + 7200000 >= nowMillis) {
                                            windowFlag = 0;
                                        } else {
                                            windowFlag = 1;
                                        }
                                    } else if (!time3.isBefore(clock.now())) {
                                        windowFlag = 0;
                                    } else if (!time3.plus(7200000L).isBefore(clock.now())) {
                                        windowFlag = 0;
                                    } else {
                                        windowFlag = 1;
                                    }
                                } else {
                                    // A ritual with no trigger time keeps the flag at 0.
                                    windowFlag = 0;
                                }
                                if ((DateUtils.isSameDay(time, time3) && windowFlag == 0 ? 1 : 0) != 0) {
                                    priority = 2;
                                } else {
                                    priority = 1;
                                }
                            } else {
                                priority = 1;
                            }
                            RitualItem item = new RitualItem(ritual, userHabits, goalHabitList, streak, lastDoneToday, priority,
                                    sameDay, sameDayTomorrow, time3, alarmEnabled, sectionTitle, launchRitual, addHabits);
                            // Items are bucketed by their own fields: isToday first, then a null
                            // nextRepeat means some-day, and anything else is upcoming.
                            if (item.isToday) {
                                todayList.add(item);
                            } else if (item.nextRepeat == null) {
                                someDayList.add(item);
                            } else {
                                upcomingList.add(item);
                            }
                        }
                        // The shared state is applied to every bucket, including buckets whose
                        // section is not requested and so stay out of the result.
                        TodayListBuilder.applyState(todayList, state);
                        TodayListBuilder.applyState(upcomingList, state);
                        TodayListBuilder.applyState(someDayList, state);
                        boolean todayEmpty = todayList.isEmpty();
                        RitualItemComparator comparator = builder.comparator;
                        // Each section appears only when it is non-empty and requested. It starts
                        // with a DividerItem (0 today, 1 upcoming, 2 some-day), followed by its
                        // items sorted with the builder's comparator.
                        if (!todayEmpty && sections.contains(TodaySection.TODAY)) {
                            result.add(new DividerItem(0));
                            Collections.sort(todayList, comparator);
                            result.addAll(todayList);
                            CoachingFilter filter = new CoachingFilter(1);
                            // Highlighting runs over a list built from todayList with a
                            // CoachingFilter of kind 1, after todayList has been sorted.
                            ArrayList sortedList = Lists.newArrayList(new y0_2(todayList, filter));
                            if (!sortedList.isEmpty()) {
                                // Highlight rituals within two hours of now and focus the closest one
                                AppDateTime.ensureInitialized();
                                // Times are compared as milliseconds of the day, so the date is
                                // ignored: a trigger at 23:30 is 82,800,000 ms (23 hours) from
                                // 00:30, not one hour.
                                int nowTime = AppDateTime.toMillisOfDay(time);
                                RitualItem closest = null;
                                int pastMarked = 0;
                                // closestDiff starts at 1,800,001 ms, so only an item within 30
                                // minutes can become closest, while near-now marking uses the
                                // two-hour window.
                                int closestDiff = 1800001;
                                RitualItem lastItem = null;
                                for (RitualItem candidate : (ArrayList<RitualItem>) sortedList) {
                                    AppDateTime.ensureInitialized();
                                    int candidateTime = AppDateTime.toMillisOfDay(candidate.nextRepeat);
                                    int diff = Math.abs(candidateTime - nowTime);
                                    if (diff < 7200000) {
                                        candidate.nearNow = true;
                                        candidate.highlighted = true;
                                        if (diff < closestDiff) {
                                            closest = candidate;
                                            closestDiff = diff;
                                        }
                                        // An item after now is focused here only while closest is
                                        // still null and no earlier item was focused this way.
                                        // Since closest is set first for any gap under 30 minutes,
                                        // this catches only items 30 minutes to two hours ahead.
                                        if ((nowTime < candidateTime ? 1 : 0) != 0 && pastMarked == 0 && closest == null) {
                                            candidate.focused = true;
                                            pastMarked = 1;
                                        }
                                        lastItem = candidate;
                                    }
                                }
                                // The closest item is focused as well, so up to two items can end
                                // up focused. If nothing is within 30 minutes and no later item
                                // was focused, the last near-now item in list order gets focus.
                                if (closest != null) {
                                    closest.focused = true;
                                } else if (pastMarked == 0 && lastItem != null) {
                                    lastItem.focused = true;
                                }
                            }
                        }
                        if (!upcomingList.isEmpty() && sections.contains(TodaySection.UPCOMING)) {
                            result.add(new DividerItem(1));
                            Collections.sort(upcomingList, comparator);
                            result.addAll(upcomingList);
                        }
                        if (!someDayList.isEmpty() && sections.contains(TodaySection.SOME_DAY)) {
                            result.add(new DividerItem(2));
                            Collections.sort(someDayList, comparator);
                            result.addAll(someDayList);
                        }
                        // finishSection runs on all three buckets after the result is assembled,
                        // including buckets left out of it.
                        TodayListBuilder.finishSection(todayList);
                        TodayListBuilder.finishSection(upcomingList);
                        TodayListBuilder.finishSection(someDayList);
                    }
                    // This branch always returns an empty id list, unlike kind 1, which passes the
                    // ids it was built with.
                    List<String> emptyDravoVioIds = Collections.emptyList();
                    return new TodayItemsUseCase.TodayItemsResult(result, emptyDravoVioIds);
                }
        }
    }

    @Override
    public final void invoke(Object value) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 15:
                com.applovin.exoplayer2.a.a_2.E((com.applovin.exoplayer2.a.b_2.a_2) target, (String) extra,
                        (com.applovin.exoplayer2.a.b_2) value);
                return;
            case 16:
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.m.o_2) extra, (com.applovin.exoplayer2.a.b_2) value);
                return;
            // For these kinds the value must be a PlayerEventHandler: the cast and getClass()
            // throw on a wrong type or null, and nothing else runs.
            case 19:
                {
                    ((PlayerEventHandler) value).getClass();
                    return;
                }
            case 21:
                {
                    ((PlayerEventHandler) value).getClass();
                    return;
                }
            case 22:
                {
                    ((PlayerEventHandler) value).getClass();
                    return;
                }
            case 23:
                {
                    ((PlayerEventHandler) value).getClass();
                    return;
                }
            default:
                {
                    ((PlayerEventHandler) value).getClass();
                    return;
                }
        }
    }

    @Override
    public final Object then(Task task) {
        // Target must be a Context and extra the Intent used for the fallback bind.
        Context context = (Context) target;
        Intent intent = (Intent) extra;
        Object lock = ServiceBinder.lock;
        // On result code 402, fall back to binding the service with the intent
        return ((Integer) task.getResult()).intValue() == 402
                ? ServiceBinder.bind(context, intent).continueWith(new TaskExecutor(3), new SwitchContinuation(24)) : task;
    }
}
