package actions;

import co.sylavik.shared.ruleengine.data.HomeTopImageContent;

import app.ui.today.TodayFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A fragment's callback taking the value a composable hands back. Kind 2 is the Today top image's
 * positive call to action: the presenter opens its deeplink and tracks the click.
 */
public final class FragmentValueCallback implements Function1 {
    public final Object fragment;
    public final int kind;

    public FragmentValueCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (kind) {
            default:
                ((TodayFragment) fragment).presenter.onHomeTopImagePositiveClicked((HomeTopImageContent) value);
                return Unit.INSTANCE;
        }
    }
}
