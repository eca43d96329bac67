package today;

import co.sylavik.shared.util.Action;

import app.editorial3.EditorialCardItem;
import app.today2.TodayView;
import feed2.ItemInfo;

/**
 * Actions that open a tapped card, picked by kind: kind 0 launches an editorial card's deeplink,
 * kind 2 opens a ritual card's item.
 */
public final class CardOpenActions implements Action {
    public final TodayPresenter presenter;
    public final Object item;
    public final int kind;

    public CardOpenActions(TodayPresenter presenter, Object item, int kind) {
        this.presenter = presenter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 0:
                presenter.deeplinkLauncher.launchDeeplink(((EditorialCardItem) item).deeplink);
                return;
            case 2: {
                ItemInfo itemInfo = (ItemInfo) item;
                presenter.withView(view -> ((TodayView) view).openItem(itemInfo));
                return;
            }
            default:
                throw new IllegalStateException("Unknown CardOpenActions kind " + kind);
        }
    }
}
