package title;

import android.view.View;

import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs once the ritual player's habit title has been laid out. Kind 3 moves the title down by the
 * status bar's height, so it shows under the bar over the habit's background.
 */
public final class TitleLayoutAction implements Function1<View, Unit> {
    public final LorviTroFragment fragment;
    public final int kind;

    public TitleLayoutAction(LorviTroFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(View view) {
        switch (kind) {
            case 3:
                view.setTranslationY(fragment.topInset);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown TitleLayoutAction kind " + kind);
        }
    }
}
