package events;

import app.prefetch2.PrefetchView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action without arguments; kind picks the call (7: the file app.prefetch2.FileSaver
 * prefetches is not cached and comes from the network, so its PrefetchView shows its empty state;
 * app.prefetch2.EventsQueryCallback dispatches it).
 */
public final class ScreenEvent implements BasePresenter.ViewAction {
    public final int kind;

    public ScreenEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 7:
                ((PrefetchView) view).showEmpty();
                return;
            default:
                throw new IllegalStateException("ScreenEvent: no view call for kind " + this.kind);
        }
    }
}
