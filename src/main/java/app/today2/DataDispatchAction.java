/*
 * Action that, on invoke, starts a Task.call with the presenter and the stored item. Kind 0 treats
 * the item as a TodayPlanItem for the community TaskCallable of kind 2, and any other kind treats
 * it as an ItemInfo for the create-post TaskCallable of kind 26.
 */
package app.today2;

import today.TodayPresenter;
import app.community.TaskCallable;
import co.sylavik.shared.util.Action;
import feed2.ItemInfo;
import todayplan.TodayPlanItem;
import app.task.Task;

public final class DataDispatchAction implements Action {
    public final int kind;
    public final TodayPresenter presenter;
    public final Object itemInfo;

    public DataDispatchAction(TodayPresenter presenter, Object task, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
        this.itemInfo = task;
    }

    @Override
    public final void invoke() {
        TodayPresenter presenter = this.presenter;
        Object itemInfo = this.itemInfo;
        switch (kind) {
            case 0: {
                // The item is cast only here, so a mismatched item throws ClassCastException at
                // invoke, not at construction.
                Task.call(new TaskCallable(2, presenter, (TodayPlanItem) itemInfo));
                return;
            }
            default: {
                Task.call(new app.feed.createpost.TaskCallable(26, presenter, (ItemInfo) itemInfo));
                return;
            }
        }
    }
}
