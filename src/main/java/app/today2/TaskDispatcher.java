/*
 * Delays opening a feed item on the Today view until a view is attached: kind 0 opens the captured
 * ItemInfo, and any other kind opens its details screen.
 */
package app.today2;

import feed2.ItemInfo;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final /* synthetic */ class TaskDispatcher implements BasePresenter.ViewAction {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ItemInfo task;

    public /* synthetic */ TaskDispatcher(ItemInfo task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        ItemInfo itemInfo = this.task;
        switch (this.kind) {
            case 0:
                ((TodayView) screenNamed).openItem(itemInfo);
                return;
            default:
                ((TodayView) screenNamed).openItemDetails(itemInfo);
                return;
        }
    }
}
