package actions;

import co.sylavik.shared.ruleengine.data.FlatCardConfig;

import app.ui.today.TodayFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A fragment's callback taking the item a composable hands back. Kind 2 is the Today top card's
 * flat card being dismissed: the presenter retires it.
 */
public final class FragmentCallback implements Function1 {
    public final Object fragment;
    public final int kind;

    public FragmentCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        switch (kind) {
            default:
                ((TodayFragment) fragment).presenter.onFlatCardDismissed((FlatCardConfig) item);
                return Unit.INSTANCE;
        }
    }
}
