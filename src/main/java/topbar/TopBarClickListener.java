/*
 * Serves the presenter in three roles: a data-change callback that reruns refresh2, the view
 * action run when the golden triangle is clicked, and the callback that receives the resolved
 * DaySlots and hands them to the view.
 */
package topbar;

import migration.AffectedUsersMigration;

import app.challenge.MainWorker;
import app.functional.Callback;
import app.login.ViewActionDispatcher;
import app.schedule2.DaySlots;
import app.sections.model.ProfileTask;
import app.task.Task2;

import notifications.NotifierBase;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class TopBarClickListener implements BasePresenter.ViewAction, NotifierBase.ItemCallback, Callback {
    public final TopBarPresenter presenter;

    public TopBarClickListener(TopBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemChanged(String itemId) {
        presenter.refresh2();
    }

    @Override
    public void accept2(ScreenNamed a_) {
        final TopBarView view = (TopBarView) a_;

        presenter.analytics.trackIdEvent("Golden Triangle Top Bar Clicked");

        // Stats open directly for migration-affected users or while the
        // golden_triangle_opens_stats_disabled flag is off; otherwise the click counter and the
        // consecutive-complete-day streak choose, e.g. a counter of 3 with a streak of 0 shows the
        // golden triangle stats.
        boolean alwaysDisplayStats = AffectedUsersMigration.isAffected() || !presenter.feature.evaluateFlag("golden_triangle_opens_stats_disabled");
        if (alwaysDisplayStats) {
            view.showStats();
        } else if (presenter.habitRepository.getCount("Golden Triangle Top Bar Clicked") == 0
                || presenter.tabRepository.getRitualStatsRecorder().countConsecutiveCompleteDays() == 0) {
            view.showGoldenTriangleStats();
        } else {
            // With both counts non-zero, the work runs off the UI thread and its continuation runs
            // on the UI thread executor.
            Task2.callInBackground(new MainWorker(presenter, 1))
                    .continueWith(new ProfileTask(presenter, 8), Task2.UI_THREAD_EXECUTOR, null);
        }
    }

    @Override
    public void accept(Object result) {
        DaySlots goldenTriangleModel = (DaySlots) result;

        presenter.withView(new ViewActionDispatcher(goldenTriangleModel, 11));
    }
}
