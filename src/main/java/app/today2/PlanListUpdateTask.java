/*
 * Continuation in two steps for showing the today plan list. Any kind other than 0 wraps the
 * previous task, the items, both captures and the callback in a PlanListViewCallable, which runs
 * through runWithView. Kind 0 runs on the UI thread: it filters the items through
 * validateTodayItems and hands the result, the count from the first capture and the callback to
 * the attached TodayView.
 */
package app.today2;

import today.TodayPresenter;
import co.sylavik.shared.ruleengine.data.editorial.VideoTrailerMode;
import co.sylavik.shared.util.RuntimeAssert;

import app.home.content.HomeContentItem;
import presenter.ScreenNamed;
import planlist.PlanListViewCallable;
import app.task.Capture;
import app.task.Continuation;
import app.task.Task;

import java.util.ArrayList;
import java.util.List;

public final class PlanListUpdateTask implements Continuation {
    public final int kind;
    public final TodayPresenter presenter;
    public final List items;
    public final Capture countSupplier;
    public final Capture modeSupplier;
    public final HomeContentItem callback;

    public PlanListUpdateTask(TodayPresenter presenter, List items, Capture countSupplier, Capture modeSupplier, HomeContentItem callback, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.items = items;
        this.countSupplier = countSupplier;
        this.modeSupplier = modeSupplier;
        this.callback = callback;
    }

    @Override
    public final Object continueWith(Task task) {
        TodayPresenter presenter = this.presenter;
        switch (kind) {
            case 0: {
                // The assertion fails when this runs off the UI thread, because the view is
                // touched below.
                RuntimeAssert.assertOnUiThread();
                ScreenNamed view = presenter.getView();
                // With no view attached, nothing is shown, but the step still finishes with an
                // empty task.
                if (view != null) {
                    List items = this.items;
                    TodayView homeView = (TodayView) view;
                    // Only the filtered list from validateTodayItems reaches the view, not the raw
                    // items.
                    ArrayList source = presenter.validateTodayItems(items);
                    // Unboxing the captured count throws NullPointerException if the capture holds
                    // null.
                    int count = (Integer) this.countSupplier.getValue();
                    // The trailer mode is read but not passed on to the view.
                    VideoTrailerMode mode = (VideoTrailerMode) this.modeSupplier.getValue();
                    homeView.showItems(source, count, callback);
                }
                return Task.empty();
            }
            default: {
                List items = this.items;
                Capture countSupplier = this.countSupplier;
                Capture modeSupplier = this.modeSupplier;
                HomeContentItem callback = this.callback;
                // The same captures and callback move on unchanged, so the kind 0 step can read
                // their values later.
                return presenter.runWithView(new PlanListViewCallable(presenter, task, items, countSupplier, modeSupplier, callback));
            }
        }
    }
}
