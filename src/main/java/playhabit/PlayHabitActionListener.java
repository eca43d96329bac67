package playhabit;

import android.view.View;

import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.app.ui.screen.lorvitro.PlayHabitAdapter;

/**
 * The play-habit actions, selected by kind. Kind 0 is the buttons row's skip button: the screen's
 * presenter skips the current item. A click does nothing while the adapter has no callbacks,
 * which are then the LorviTroFragment.
 */
public final class PlayHabitActionListener implements View.OnClickListener {
    public final PlayHabitAdapter adapter;
    public final int kind;

    public PlayHabitActionListener(PlayHabitAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                PlayHabitAdapter.PlayHabitCallbacks callbacks = adapter.callbacks;
                if (callbacks != null) {
                    ((LorviTroFragment) callbacks).presenter.skipRitual();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown PlayHabitActionListener kind " + kind);
        }
    }
}
