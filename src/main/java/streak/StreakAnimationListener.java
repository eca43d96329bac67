package streak;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import actions.ActivityAction;
import co.sylavik.app.ui.screen.lorvitro.LorviTroActivity;
import co.sylavik.app.ui.screen.lorvitro.LorviTroFragment;
import co.sylavik.shared.util.Observables;

/**
 * Ends the streak view's "today done" animation on the ritual player: the done action (kind 15,
 * the habit-complete sound) then goes to the player activity, as it does at once when the page
 * has no streak view.
 */
public final class StreakAnimationListener extends AnimatorListenerAdapter {
    public final LorviTroFragment fragment;

    public StreakAnimationListener(LorviTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Observables.withActivity(fragment.getActivity(), LorviTroActivity.class, new ActivityAction(15));
    }
}
