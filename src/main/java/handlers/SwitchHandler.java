package handlers;

import android.view.View;
import android.view.WindowInsets;

import app.ui.tabs.TopNavigationPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Window-insets action; the kind selects the screen it serves. Kind 2: the main screen's app bar
 * (TopNavigationPresenter) is padded down by the status bar's height, so the toolbar stays below it.
 */
public final class SwitchHandler implements Function1<WindowInsets, Unit> {
    public final Object target;
    public final int kind;

    public SwitchHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(WindowInsets insets) {
        switch (kind) {
            case 2:
                View appBar = ((TopNavigationPresenter) target).getBinding().appBar;
                appBar.setPadding(appBar.getPaddingLeft(), insets.getSystemWindowInsetTop(), appBar.getPaddingRight(), appBar.getPaddingBottom());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown insets kind " + kind);
        }
    }
}
