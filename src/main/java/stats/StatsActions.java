package stats;

import co.sylavik.shared.util.Action;
import feed2.DailyPledgeItem;
import today.TodayPresenter;

/**
 * Today actions run once their tutorial step lets them; kind 2 (TodayPresenter.onPledgeEditClicked)
 * shows the daily pledge on the view to edit it.
 */
public final class StatsActions implements Action {
    public final int kind;
    public final TodayPresenter presenter;
    public final Object item;

    public StatsActions(int kind, TodayPresenter presenter, Object item) {
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void invoke() {
        switch (kind) {
            case 2: {
                DailyPledgeItem pledge = (DailyPledgeItem) item;
                presenter.withView(view -> view.showPledge(pledge));
                return;
            }
            default:
                throw new IllegalStateException("Unknown StatsActions kind " + kind);
        }
    }
}
