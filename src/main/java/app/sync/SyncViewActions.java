package app.sync;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Tells a {@link SyncView} whether a sync runs: kind 1 starts showing it (the skill level store
 * posts it once the level was marked consumed and is saved), any other kind stops.
 */
public final class SyncViewActions implements BasePresenter.ViewAction<ScreenNamed> {
    public final int kind;

    public SyncViewActions(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        ((SyncView) view).setSyncing(kind == 1);
    }
}
