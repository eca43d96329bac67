/*
 * Runs one of many small task steps, chosen by the int kind and fed by two opaque values, arg and
 * extra, that each branch casts to the types it expects. continueWith receives the task that came
 * before: some branches pass its result to a presenter's view through withView, some call a
 * presenter or operation method directly, and others start or chain a further Task. The call()
 * path is separate and used when the object runs as a background Callable. The kind, arg and extra
 * given to the constructor must match the branch, or its casts throw ClassCastException. Branch 1
 * builds a time-ordered list of habit snapshots for rituals that have an alarm matching the
 * current time filter.
 */
package app.community;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.operation.SendMailOperation;
import co.sylavik.shared.operation.feedback.UserFeedbackMessageOperation;
import co.sylavik.shared.operation.feedback.chatbot.ChatbotFeedbackSendOperation;
import co.sylavik.shared.data.source.remote.model.feedbackapi.FileUploadDestinationsJson;
import co.sylavik.shared.operation.update.UploadProfileNameAndPictureOperation;
import co.sylavik.shared.util.CollectionUtils;

import com.google.common.collect.o2_2;

import today.TodayPresenter;

import feed2.LockedCardItem;
import feed2.PlaceholderCardItem;
import feed2.CardDataItem;
import feed2.LifecycleCardItem2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import app.challenge.WeeklyChallengePresenter;
import app.challenge.MainViewAction;

import org.joda.time.DateTime;

import app.inappmessage.BackgroundLoadTask;

import app.dispatch6.StepDispatcher;

import app.dailycheck2.HabitTimeFilter;

import app.task.Continuation;
import app.task.Capture;
import app.task.Task;
import app.task.Task2;

import app.skill3.DashboardPresenterBase;
import app.skill3.IdBundle;
import app.skill3.DashboardPresenter;

import payweb.PayWebPresenter;

import app.repository.AppComponent;

import app.callbacks4.LorviTroPresenterImpl;
import app.callbacks4.TaggedCallback;

import app.dravovio.list.DravoVioListPresenterImpl;

import app.dispatch3.ActionCallback;

import app.login.ViewActionDispatcher;

import app.camera.impl.TooltipAction;

import app.unlock.UnlockPresenterImpl;

import app.tabs3.MainTabsPresenter;

import app.onboarding2.OnboardingPresenter;

import app.functional.ThrowingFunction;

import presenter.BasePresenter;

import presenter2.CallbackDispatcher;


import app.habit.session.HabitSnapshot;

import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;

import app.sync.SyncMode;

import habits.HabitSorter;

import listitems.DravoVioListItem;

import app.time.AppDateTime;

public final class CommunityActionTask implements Continuation, java.util.concurrent.Callable {
    /**
     * Picks the branch in continueWith; any value outside 0 to 18, negatives included, falls to
     * the default branch.
     */
    public final int kind;
    public final Object arg;
    public final Object extra;

    public CommunityActionTask(int kind, Object arg, Object extra) {
        this.kind = kind;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Run as a background call (kind 11: LorviTroPresenterImpl.setRitualId, after the journal note of
     * the habit with this id was deleted): the cached note is dropped and the current habit's
     * prompt is built again without a note; LorviTroTask 1 shows it as the skip state.
     */
    @Override
    public final Object call() {
        LorviTroPresenterImpl presenter = (LorviTroPresenterImpl) this.arg;
        String habitId = (String) this.extra;
        presenter.schedulesByUid.remove(habitId);
        // If currentHabitIndex is outside the bounds of habitList, get throws and the background
        // call fails.
        UserHabit userHabit = presenter.habitList.get(presenter.currentHabitIndex);
        return presenter.buildPromptData(userHabit, null, false);
    }

    /**
     * result starts as the antecedent task and is replaced only in branch 6, so every other branch
     * that reads result sees the task passed in.
     */
    @Override
    public final Object continueWith(Task task) throws Exception {
        Task result = task;
        int kind = this.kind;
        Object extra = this.extra;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                {
                    UpsellDeeplinkPresenter presenter = (UpsellDeeplinkPresenter) arg;
                    Capture capture = (Capture) extra;
                    // These getClass() calls throw NullPointerException on a null arg before any
                    // work is done.
                    presenter.getClass();
                    // Returns a new Task rather than a value, so the chain waits for TaskCallable
                    // 0 to finish on the background executor.
                    return Task.call(
                            new TaskCallable(0,presenter,capture),
                            Task.BACKGROUND_EXECUTOR,
                            null);
                }
            case 1:
                {
                    MainTabsPresenter presenter = (MainTabsPresenter) arg;
                    Capture capture = (Capture) extra;
                    presenter.getClass();
                    // A failed tab load leaves the capture unset, but the ritual lookup below
                    // still runs.
                    if (!task.isFaulted()) {
                        List tabs = (List) task.getResult();
                        // The capture becomes true only when the "mmf" flag is on and the loaded
                        // tabs lack TRAINING.
                        capture.setValue(presenter.feature.evaluateFlag("mmf") && !tabs.contains(Tab.TRAINING));
                    }
                    // With "launch_ritual" off, the result is a new mutable ArrayList; with it on
                    // but no ritual matched, it is Collections.emptyList(), which cannot be added
                    // to.
                    if (presenter.feature.evaluateFlag("launch_ritual")) {
                        AppDateTime.init();
                        DateTime now = AppDateTime.toDateTime(presenter.timeProvider.now());
                        AppComponent appComponent = presenter.appComponent;
                        final List<Ritual> rituals = appComponent
                                .getRitualRepository()
                                .findAllRituals(true);
                        // make a map so we can order by time starting the earliest first.
                        Map<DateTime, Ritual> timeToRitual = new HashMap<>();
                        for (int i = 0; i < rituals.size(); i++) {
                            Ritual ritual = rituals.get(i);
                            List<Alarm> alarms = appComponent.getAlarmStore().findAlarms(ritual);
                            // HabitTimeFilter is built with the presenter, the current time, this
                            // ritual and 1; a ritual with no alarm passing it gets no entry.
                            List<Alarm> alarmsMatchingFilter = CollectionUtils.filter(
                                    alarms,
                                    new HabitTimeFilter(presenter, now, ritual, 1));
                            if (!alarmsMatchingFilter.isEmpty()) {
                                // Sort by time
                                ArrayList<Alarm> matchingAlarms = new ArrayList<>(alarmsMatchingFilter);
                                // presenter.alarmTimeComparator is the comparator, and the first alarm
                                // after sorting gives the hour and minute.
                                Collections.sort(matchingAlarms, presenter.alarmTimeComparator);
                                // The key is today's date at the earliest alarm's hour and minute,
                                // with seconds at zero; for example, sorted alarms at 07:30 and
                                // 21:00 give today at 07:30.
                                timeToRitual.put(new DateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(), matchingAlarms.get(0).getHour(), matchingAlarms.get(0).getMinute()), ritual);
                            }
                        }
                        if (timeToRitual.size()>0) {
                            // A TreeMap sorts keys by DateTime order, so values() yields rituals
                            // earliest first, e.g. a 07:30 ritual before a 21:00 one.
                            Map<DateTime, Ritual> ritualHashMap = new TreeMap<>(timeToRitual);
                            List<HabitSnapshot> habitSnapshots = new ArrayList<>();
                            for (Ritual ritual : ritualHashMap.values()) {
                                List<UserHabit> userHabits = appComponent.getUserHabitRepository().findAllByRitual(ritual.getId());
                                userHabits.size();
                                HabitSorter habitFinder = presenter.habitSorter;
                                // A ritual with no habit in progress gets no snapshot.
                                List inProgress = habitFinder.selectInProgress(userHabits, habitFinder.clock.now());
                                if (inProgress.isEmpty()) {
                                    continue;
                                }
                                // Only the first in-progress habit is used, in whatever order
                                // selectInProgress returns.
                                UserHabit userHabit = (UserHabit) inProgress.get(0);

                                // The snapshot stores the ritual in habit and the chosen habit's
                                // uid in habitId.
                                HabitSnapshot.HabitSnapshotBuilder habitSnapshotBuilder = new HabitSnapshot.HabitSnapshotBuilder();
                                habitSnapshotBuilder.habit = ritual;
                                habitSnapshotBuilder.habitId = userHabit.getHabit().getUid();
                                habitSnapshots.add(new HabitSnapshot(habitSnapshotBuilder));
                            }
                            // This list can be empty even though the map was not, when no ritual
                            // had a habit in progress.
                            return habitSnapshots;
                        }
                        return Collections.emptyList();
                    }
                    return new ArrayList<>();
                }
            case 2:
                {
                    BasePresenter presenter = (TodayPresenter) arg;
                    PlaceholderCardItem placeholderCardItem = (PlaceholderCardItem) extra;
                    presenter.getClass();
                    // Hands the placeholder card to the view through StepDispatcher 29; the
                    // antecedent's result is not read.
                    presenter.withView(new StepDispatcher(29,presenter,placeholderCardItem));
                    return null;
                }
            case 3:
                {
                    BasePresenter presenter = (TodayPresenter) arg;
                    LifecycleCardItem2 lifecycleCardItem = (LifecycleCardItem2) extra;
                    presenter.getClass();
                    presenter.withView(new CallbackDispatcher(3,presenter, lifecycleCardItem));
                    return null;
                }
            case 4:
                // Branches 4 and 5 return whatever the TodayPresenter handler returns as this
                // step's result.
                return ((TodayPresenter) arg).handleCardDataItem((CardDataItem) extra);
            case 5:
                return ((TodayPresenter) arg).handleLockedCardItem((LockedCardItem) extra);
            case 6:
                {
                    WeeklyChallengePresenter presenter = (WeeklyChallengePresenter) arg;
                    String str = (String) extra;
                    presenter.getClass();
                    // Only a null result starts a goal sync, whose follow-up CallbackDispatcher 8
                    // runs on the background executor. Otherwise the original task is returned as
                    // is, so the caller gets a Task either way.
                    if (task.getResult() == null) {
                        result = presenter.billingState.syncFirstGoal(
                                str,
                                SyncMode.CONSIDER_UPDATE_TIME,
                                null).continueWith(
                                new CallbackDispatcher(8,presenter,str),
                                Task.BACKGROUND_EXECUTOR);
                    }
                    return result;
                }
            case 7:
                {
                    BasePresenter presenter = (OnboardingPresenter) arg;
                    Capture capture = (Capture) extra;
                    o2_2 ignoredStepTypes = OnboardingPresenter.ignoredStepTypes;
                    presenter.getClass();
                    // The antecedent must be a Task2, or this cast throws.
                    presenter.withView(new MainViewAction((app.task.Task2) result,capture,2));
                    return null;
                }
            case 8:
                {
                    BasePresenter presenter = (OnboardingPresenter) arg;
                    OnboardingStep onboardingStep = (OnboardingStep) extra;
                    o2_2 ignoredStepTypes = OnboardingPresenter.ignoredStepTypes;
                    presenter.getClass();
                    // Both the onboarding step and the whole antecedent task go to the view
                    // action.
                    presenter.withView(new app.dispatch5.CallbackDispatcher(28,presenter,onboardingStep,result));
                    return null;
                }
            case 9:
                {
                    PayWebPresenter presenter = (PayWebPresenter) arg;
                    String str = (String) extra;
                    presenter.getClass();
                    // An url that fails this check is replaced by the stored "pay_web_url". If
                    // that one fails too, the exception faults the returned task.
                    if (b2_2.v0(str)) {
                        str = presenter.repository.getString("pay_web_url");
                    }
                    if (b2_2.v0(str)) {
                        throw new IllegalStateException("Payment Url is not set.");
                    }
                    DeepLinkParams deepLinkParams = DeepLinkParser.parse(str);
                    // The parsed params are merged into the presenter before being returned, so
                    // its state changes even if later steps ignore the result.
                    presenter.mergeParams(deepLinkParams);
                    return deepLinkParams;
                }
            case 10:
                {
                    BasePresenter presenter = (LorviTroPresenterImpl) arg;
                    HabitEventType habitEventType = (HabitEventType) extra;
                    presenter.getClass();
                    presenter.withView(new TaggedCallback(0,presenter,result,habitEventType));
                    return null;
                }
            case 11:
                {
                    BasePresenter presenter = (UnlockPresenterImpl) arg;
                    Ritual ritual = (Ritual) extra;
                    presenter.getClass();
                    // This dispatcher gets the ritual and the task, not the presenter.
                    presenter.withView(new CallbackDispatcher(15,ritual,result));
                    return null;
                }
            case 12:
                {
                    BasePresenter presenter = (DashboardPresenter) arg;
                    DashboardPresenterBase.EntryPoint entryPoint = (DashboardPresenterBase.EntryPoint) extra;
                    presenter.getClass();
                    // The antecedent must hold an IdBundle. The screen name is read here, before
                    // BackgroundLoadTask 6 starts, and the new task is returned.
                    IdBundle idBundle = (IdBundle) result.getResult();
                    String currentScreenName = presenter.currentScreenName();
                    return Task.call(new BackgroundLoadTask(presenter,currentScreenName,entryPoint,idBundle,6));
                }
            case 13:
                {
                    DravoVioListPresenterImpl presenter = (DravoVioListPresenterImpl) arg;
                    DravoVioListItem reportItem = (DravoVioListItem) extra;
                    presenter.getClass();
                    String uid = reportItem.dravoVio.getUid();
                    // The pending flag for this uid is set to FALSE and action 4 is sent before
                    // the outcome is checked, so both paths clear the pending state.
                    presenter.pendingStates.put(uid, Boolean.FALSE);
                    presenter.withView(new ActionCallback(4,reportItem,false));
                    // A non-null result marks the original item processed and opens the returned
                    // item. A null result (a failed sync) shows the download dialog for the original
                    // item.
                    if (result.getResult() != null) {
                        reportItem.processed = true;
                        DravoVioListItem reportItem2 = (DravoVioListItem) result.getResult();
                        presenter.withView(new ViewActionDispatcher(reportItem2, 18));
                    } else {
                        presenter.withView(new TooltipAction(reportItem,8));
                    }
                    return null;
                }
            case 14:
                // Branches 14 to 17 delegate to operation methods; those that take result get the
                // antecedent task itself.
                return ((SendMailOperation) arg).requestTemplate((Map) extra, result);
            case 15:
                return UserFeedbackMessageOperation.runUploadFiles((UserFeedbackMessageOperation) arg, (Capture) extra, (Task2) result);
            case 16:
                // The capture must already hold a FileUploadDestinationsJson from an earlier step,
                // or the cast fails.
                return ((ChatbotFeedbackSendOperation) arg).uploadLogs((FileUploadDestinationsJson) ((Capture) extra).getValue());
            case 17:
                return ((UploadProfileNameAndPictureOperation) arg).updateProfileStep((String) extra, result);
            case 18:
                {
                    Task task2 = (Task) arg;
                    ThrowingFunction throwingFunction = (ThrowingFunction) extra;
                    Executor executor = Task.BACKGROUND_EXECUTOR;
                    task2.getClass();
                    // task2 receives the antecedent's result before apply3 runs, so it is set even
                    // if the function throws.
                    task2.setResult(result.getResult());
                    return (Task) throwingFunction.apply3(result.getResult());
                }
            default:
                {
                    // The default branch applies the function in arg to extra and ignores the
                    // antecedent task entirely.
                    ThrowingFunction throwingFunction = (ThrowingFunction) arg;
                    Executor executor = Task.BACKGROUND_EXECUTOR;
                    return (Task) throwingFunction.apply3(extra);
                }
        }
    }
}
