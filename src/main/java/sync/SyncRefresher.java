package sync;

import app.dispatch4.MainView;

import java.util.function.Consumer;

/**
 * Has the Today screen's host (a MainView) reload what it shows (kind 1: the screen asks its host
 * to refresh).
 */
public final class SyncRefresher implements Consumer {
    public final int kind;

    public SyncRefresher(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((MainView) obj).refreshData();
    }
}
