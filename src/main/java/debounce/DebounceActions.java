/*
 * Wraps a Today presenter and a kind number as an Action to be run later; run dispatches on the
 * kind, and only kind 1 is handled.
 */
package debounce;

import functional.Action;
import today.TodayPresenter;

/**
 * Debounced actions, picked by kind. Kind 1 refreshes the Today feed.
 */
public final class DebounceActions implements Action {
    public final TodayPresenter presenter;
    public final int kind;

    public DebounceActions(TodayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override // functional.Action
    public final void run() {
        switch (kind) {
            case 1:
                presenter.refreshFeed();
                return;
            default:
                // The constructor accepts any int, so an unknown kind fails only when run.
                throw new IllegalStateException("Unknown DebounceActions kind " + kind);
        }
    }
}
