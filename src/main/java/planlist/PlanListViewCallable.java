package planlist;

import app.home.content.HomeContentItem;
import app.task.Capture;
import app.task.Task;
import app.today2.PresenterViewAction;
import app.today2.TodayView;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;

import today.TodayPresenter;

/**
 * Shows the Today list's items once today's plan has been checked (PlanListUpdateTask 1): the
 * items the presenter keeps, with the count the background load captured; a plan the check found
 * complete (the task's Boolean) is celebrated (PresenterViewAction 4).
 */
public final class PlanListViewCallable implements BasePresenter.ViewTask<TodayView> {
    public final TodayPresenter presenter;
    public final Task task;
    public final List items;
    public final Capture countSupplier;
    public final Capture modeSupplier;
    public final HomeContentItem content;

    public PlanListViewCallable(TodayPresenter presenter, Task task, List items, Capture countSupplier, Capture modeSupplier, HomeContentItem content) {
        this.presenter = presenter;
        this.task = task;
        this.items = items;
        this.countSupplier = countSupplier;
        this.modeSupplier = modeSupplier;
        this.content = content;
    }

    @Override
    public final Task run(TodayView view) {
        ArrayList source = presenter.validateTodayItems(items);
        // The supplier must hold an Integer, as in PlanListUpdateTask 0.
        int count = (Integer) countSupplier.getValue();
        // The Today screen shows them as its list (TodayView.showItems, HomeItemsView.showPlanItems
        // under the name the screen implements).
        view.showItems(source, count, content);
        if (Boolean.TRUE.equals(task.getResult())) {
            presenter.withView(new PresenterViewAction(presenter, 4));
        }
        return Task.empty();
    }
}
