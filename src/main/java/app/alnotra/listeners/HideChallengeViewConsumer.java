package app.alnotra.listeners;

import android.view.View;
import co.sylavik.app.ui.screen.alnotra.ChooseTimeFragment;

import java.util.function.IntConsumer;

public final class HideChallengeViewConsumer implements IntConsumer {
    public final ChooseTimeFragment intro;

    public HideChallengeViewConsumer(final ChooseTimeFragment intro0) {
        this.intro = intro0;
    }

    @Override
    public final void accept(final int it) {
        // The row takes no layout space. Every id passed must map to an
        // existing row.
        intro.getChoiceRowById(it).setVisibility(View.GONE);
    }
}
