/*
 * A continuation that, by kind, starts loading or displaying today's items. Kind 0 reads the
 * TodayItemsUseCase result, hands its DravoVio ids to analytics and loads the top home content. It
 * then builds either a plain display chain or one that first detects and plays completed items; a
 * paused refresh gets an empty task instead. Other kinds start DispatchCallable kind 24 on the
 * sections.
 */
package app.today2;

import today.TodayPresenter;
import co.sylavik.shared.Ln;
import co.sylavik.shared.ruleengine.data.editorial.VideoTrailerMode;

import app.continuations.TaskContinuation;
import app.background2.DispatchCallable;
import feed2.FeedItem;
import app.home.content.HomeContentItem;
import app.inappmessage.BackgroundLoadTask;
import app.onboarding.OnboardingTask2;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import app.today.sections.TodayItemsUseCase;

import java.util.List;

public final class TodayLoadTask implements Continuation2 {
    public final TodayPresenter presenter;
    /**
     * For kind 0, null selects the plain display path and a list the completion-detecting one,
     * which also receives it; other kinds pass it to DispatchCallable.
     */
    public final List sections;
    public final int kind;

    public TodayLoadTask(TodayPresenter presenter, List sections,
                         int n) {
        this.kind = n;
        this.presenter = presenter;
        this.sections = sections;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (this.kind) {
            // Returns the tail of the built chain, or Task2.empty when refresh is paused, so
            // callers continue after the list update.
            case 0: {
                Task2 tmp3;
                TodayPresenter todayPresenter = this.presenter;
                List list = this.sections;
                TodayItemsUseCase.TodayItemsResult todayItemsResult =
                        (TodayItemsUseCase.TodayItemsResult) task.getResult();
                List<FeedItem> list2 = todayItemsResult.items;
                // Runs before the pause checks, so analytics ids and top content load even when
                // nothing is displayed.
                todayPresenter.analytics.setDravoVioIds(todayItemsResult.dravoVioIds);
                HomeContentItem homeContentItem = todayPresenter.homeTopContentUseCase.loadHomeTopContent();
                if (list == null) {
                    if (todayPresenter.refreshPaused) {
                        tmp3 = Task2.empty();
                        return tmp3;
                    }
                    Ln.i("TodayPresenter", "displayItems() called");
                    // These two captures go to both BackgroundLoadTask and PlanListUpdateTask,
                    // carrying values from the load to the display step.
                    Capture capture = new Capture<>();
                    Capture capture2 = new Capture<>(VideoTrailerMode.defaultMode());
                    // The steps that give a task are chained as tasks; the list is shown on the UI
                    // thread (PlanListUpdateTask 0 touches the view).
                    tmp3 = Task2.call(new BackgroundLoadTask(todayPresenter, capture2,
                            capture, list2, 4)).continueWithTask(new TodayLoadTask(todayPresenter, list2,
                            1)).continueWithTask(new PlanListUpdateTask(todayPresenter, list2, capture,
                            capture2, homeContentItem, 0), Task2.UI_THREAD_EXECUTOR);
                    return tmp3;
                }
                if (todayPresenter.refreshPaused) {
                    tmp3 = Task2.empty();
                    return tmp3;
                }
                Ln.i("TodayPresenter", "displayItemsDetectingCompleted() called");
                Capture capture = new Capture<>();
                Capture capture2 = new Capture<>(VideoTrailerMode.defaultMode());
                // The captures are filled as on the plain path (BackgroundLoadTask 4). The items
                // found completed (UseCaseTask 4, their ids) play their completion on the view
                // (DayStateTask 2), whose Boolean tells the plan check whether one did. Failures
                // reach TodayLoadErrorHandler on the UI executor. The final plan list update shows
                // the list, so it runs on the UI thread.
                tmp3 = Task2.call(new BackgroundLoadTask(todayPresenter, capture2,
                        capture, list2, 4)).continueWithTask(new TaskContinuation(19,
                        todayPresenter, list2)).continueWithTask(new OnboardingTask2(9,
                        todayPresenter, list, list2)).continueWithTask(new DayStateTask(todayPresenter, 2),
                        Task2.UI_THREAD_EXECUTOR).continueWith(new PlanCompletionTask
                                (todayPresenter, 2), Task2.BACKGROUND_EXECUTOR,
                        null).onError(new TodayLoadErrorHandler
                                (todayPresenter, 2), Task2.UI_THREAD_EXECUTOR).continueWithTask(new PlanListUpdateTask(todayPresenter, list2,
                        capture, capture2, homeContentItem, 1),
                        Task2.UI_THREAD_EXECUTOR);
                return tmp3;
            }
            default: {
                TodayPresenter todayPresenter = this.presenter;
                List list = this.sections;
                // Kind 0's plain path reaches this through its TodayLoadTask kind 1 link, so
                // DispatchCallable kind 24 gets that path's item list.
                Task2 task2 = Task2.call(new DispatchCallable(24,
                        todayPresenter, list));
                return task2;
            }
        }
    }
}
