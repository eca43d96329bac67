package app.sections.model;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.operation.SecondaryRemoteConfigEarlierSyncOperation;

import app.camera.SortKeyComparator;
import app.functional.GarviDexModel;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import remoteconfig.RemoteConfig;
import app.task.Continuation2;
import app.task.Task2;
import cancellation.CancellationHandle;
import app.callbacks.UiEventCallback;
import app.dispatch6.TaskDispatcher;
import onboarding4.ChallengeTimerImpl;
import feed3.FeedPresenter;
import feed3.FeedRefreshTask;
import app.skill3.IdBundle;
import ordering.PositionComparator;
import presenter.BasePresenter;
import app.habit3.HabitRepositoryPresenter;
import app.program.ProgramPresenterImpl;
import app.rituals.RitualCallbackDispatcher;
import app.routine.RoutinePresenter;
import app.today2.MultiActionCallback;
import app.routine.RoutineViewNotifier;
import actions.TaskResultAction;
import actions.ViewUpdater;
import rituallist.RitualListPresenter;
import tabs2.TabsDependencies;
import stats.StatsPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

/**
 * Continuation whose behaviour is selected by {@code n}; {@code task} holds its target.
 */
public final class ProfileTask implements Continuation2 {
    public final int n;
    public final Object task;

    /**
     * Arguments are (target, n); the target's type must match the case n selects, or continueWith
     * throws ClassCastException.
     */
    public ProfileTask(Object obj, int i) {
        this.n = i;
        this.task = obj;
    }


    @Override
    public final Object continueWith(Task2 task2) throws Exception {
        switch (this.n) {
            case 0: {
                Container container = (Container) task;
                // The result must be a non-null String, since ShowFeedbackQuestionnaire throws
                // NullPointerException on null.
                ShowFeedbackQuestionnaire effect = new ShowFeedbackQuestionnaire((String) task2.getResult());
                ((MviContainer) container).postSideEffect(effect);
                return GarviDexModel.INSTANCE;
            }
            case 1: {
                // Cases 1 and 2 sort a new list of the map's values; the map itself is not
                // reordered.
                ArrayList list = new ArrayList<>(((Map) task2.getResult()).values());
                Collections.sort(list, new PositionComparator(5));
                return list;
            }
            case 2: {
                ArrayList list = new ArrayList<>(((Map) task2.getResult()).values());
                Collections.sort(list, new SortKeyComparator(7));
                return list;
            }
            case 3: {
                BasePresenter presenter = (BasePresenter) task;
                // Cases returning null drop the task result, so a chained continuation sees null.
                presenter.updateView(new TaskDispatcher(25, presenter, task2));
                return null;
            }
            case 4: {
                // The med name check's answer (HabitRepositoryPresenter.checkHabitExists) goes to the
                // view's name-exists handler, as CreateHabitPresenter's check does (TaskDispatcher 28).
                HabitRepositoryPresenter presenter = (HabitRepositoryPresenter) task;
                Boolean exists = (Boolean) task2.getResult();
                presenter.updateView(view -> view.setLoading(exists));
                // Cases 4 and 6 update the view and still pass the result on.
                return task2.getResult();
            }
            case 5: {
                RoutinePresenter editorPresenter = (RoutinePresenter) task;
                editorPresenter.updateView(new RoutineViewNotifier(editorPresenter, 0));
                return null;
            }
            case 6: {
                BasePresenter presenter = (BasePresenter) task;
                presenter.updateView(new RitualCallbackDispatcher(0, presenter, task2));
                return task2.getResult();
            }
            case 7:
                // A finished feed load ends as the feed's manual refresh does (FeedRefreshTask 1).
                return new FeedRefreshTask((FeedPresenter) task, 1).continueWith(task2);
            case 8: {
                BasePresenter presenter = (BasePresenter) task;
                presenter.updateView(new MultiActionCallback(2, presenter, task2));
                return null;
            }
            case 9: {
                BasePresenter presenter = (BasePresenter) task;
                presenter.updateView(new UiEventCallback(21));
                return null;
            }
            case 10: {
                CancellationHandle token = (CancellationHandle) task;
                // Cancellation is checked first: a cancelled token yields Task2.CANCELLED even if
                // the task also faulted.
                if (token.isCancellationRequested()) {
                    Ln.i("OnboardingPresenter", "Downloading content cancelled");
                    task2 = Task2.CANCELLED;
                } else if (task2.isFaulted()) {
                    Ln.i("OnboardingPresenter", "Downloading content failed");
                } else {
                    Ln.i("OnboardingPresenter", "Downloading content succeeded");
                }
                return task2;
            }
            case 11: {
                // ChallengeTimerImpl.start schedules this case after the timeout.
                ChallengeTimerImpl timer = (ChallengeTimerImpl) task;
                Ln.d("DownloadProgressTimerImpl", "Maximum Wait Time Countdown reached");
                // Cancels only while the timer runs (stop() is called once the download is done)
                // and has a cancellation source; otherwise the timeout is only logged. The flag is
                // set before cancel so anything reacting to the cancel can already see the cause.
                if (!timer.stopped && timer.timer != null) {
                    timer.timedOut = true;
                    Ln.d("DownloadProgressTimerImpl", "Cancel Download Content Task");
                    timer.timer.cancel();
                }
                // Returns the same value whether or not the download was cancelled.
                return GarviDexModel.INSTANCE;
            }
            case 12: {
                RitualListPresenter ritualListPresenter = (RitualListPresenter) task;
                return ritualListPresenter.onRitualLoaded((Ritual) task2.getResult());
            }
            case 13: {
                BasePresenter presenter = (BasePresenter) task;
                presenter.updateView(new MultiActionCallback(11, presenter, task2));
                return null;
            }
            case 14: {
                // The one sender is DashboardPresenter.start, between the ritual step (today2
                // TaskCallable 12) and the level-started step (ContinuationDispatcher 14), which
                // both take and give the dashboard's IdBundle; this step hands it on.
                IdBundle bundle = (IdBundle) task2.getResult();
                return Task2.forResult(bundle);
            }
            case 15: {
                BasePresenter presenter = (BasePresenter) task;
                presenter.updateView(new ViewUpdater(5, task2));
                return null;
            }
            case 16: {
                StatsPresenter statsPresenter = (StatsPresenter) task;
                // Both fields are set before the view update so the dispatched action sees the new
                // data.
                statsPresenter.primaryData = ((StatsPresenter.Result) task2.getResult()).primary;
                statsPresenter.secondaryData = ((StatsPresenter.Result) task2.getResult()).secondary;
                statsPresenter.updateView(new MultiActionCallback(13, statsPresenter, task2));
                return null;
            }
            case 17: {
                BasePresenter presenter = (BasePresenter) task;
                presenter.updateView(new TaskResultAction(10, task2));
                return null;
            }
            case 18: {
                TabsDependencies resolver = (TabsDependencies) task;
                // A faulted task gives a null dravovio, and the tab is still resolved; a null
                // mapping becomes an empty Optional.
                Dravovio dravovio = !task2.isFaulted() ? (Dravovio) task2.getResult() : null;
                // The start tab is a home section by name; TabsMapper maps it to this platform's tab.
                RemoteConfig.HomeSection startTab = RemoteConfig.HomeSection.fromName(resolver.tabsSpec.getString("config_start_tab"));
                return Optional.ofNullable(resolver.progress.toTab(startTab, dravovio));
            }
            case 19:
                ((ProgramPresenterImpl) task).program.training = (Training) task2.getResult();
                return null;
            case 20:
                return ((SecondaryRemoteConfigEarlierSyncOperation) task).awaitRefresh(task2);
            default: {
                Runnable runnable = (Runnable) task;
                // The runnable is queued before the fault check, so it runs even when the task
                // failed; a failure is then rethrown to the caller.
                Task2.DEFAULT_EXECUTOR.execute(runnable);
                if (task2.isFaulted()) {
                    throw task2.getError();
                }
                return task2.getResult();
            }
        }
    }

}
