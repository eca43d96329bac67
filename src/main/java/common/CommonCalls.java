package common;

import co.sylavik.shared.ruleengine.data.congrat.Screen;

import java.util.concurrent.Callable;

import app.today2.TodayView;
import today.TodayPresenter;

/**
 * Calls run on the UI thread, picked by kind. Kind 29 shows a congrat screen on the Today view.
 */
public final class CommonCalls implements Callable<Void> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public CommonCalls(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Void call() {
        switch (kind) {
            case 29: {
                Screen screen = (Screen) value;
                ((TodayPresenter) owner).withView(view -> ((TodayView) view).showScreen(screen));
                return null;
            }
            default:
                throw new IllegalStateException("Unknown CommonCalls kind " + kind);
        }
    }
}
