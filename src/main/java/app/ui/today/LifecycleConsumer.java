/*
 * A Consumer whose kind picks the argument type: kind 0 asks a MainView to show its empty state,
 * and every other kind runs the given Action.
 */
package app.ui.today;

import java.util.function.Consumer;

import app.dispatch4.MainView;
import app.repository.Action;

public final class LifecycleConsumer implements Consumer {
    public final int kind;

    public LifecycleConsumer(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            MainView mainView = (MainView) obj;
            int i2 = TodayFragment.DEFAULT_VALUE;
            mainView.showEmptyState();
            return;
        }
        ((Action) obj).run();
    }
}
