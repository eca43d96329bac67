package co.sylavik.app.ui.screen.main.today.viewholder;

import android.animation.Animator;
import android.view.View;

import app.ui.shared.RevealAnimations;

/**
 * RitualViewHolder.toggleHabitList's expand: the habit list shows as it starts growing from no
 * height, so the next toggle collapses it.
 */
public final class HabitListExpandListener extends RevealAnimations.EmptyAnimatorListener {
    public final RitualViewHolder holder;

    public HabitListExpandListener(RitualViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        holder.habitList.setVisibility(View.VISIBLE);
    }
}
