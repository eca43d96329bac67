package playhabit;

import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.app.ui.screen.lorvitro.PlayHabitAdapter;
import co.sylavik.app.ui.views.CountDownTimerView;

import window.ActivityHelper;

/**
 * The ritual player's habit timer was paused: the screen may turn off again, as when the player
 * stops. Nothing happens while the adapter has no callbacks, which are then the LorviTroFragment.
 */
public final class HabitPauseListener implements CountDownTimerView.OnPauseListener {
    public final PlayHabitAdapter adapter;

    public HabitPauseListener(PlayHabitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPause() {
        PlayHabitAdapter.PlayHabitCallbacks callbacks = adapter.callbacks;
        if (callbacks != null) {
            ActivityHelper.clearKeepScreenOn(((LorviTroFragment) callbacks).requireActivity());
        }
    }
}
