package co.sylavik.app.ui.screen.main.today.viewholder;

import android.animation.Animator;
import android.view.View;

import app.ui.shared.RevealAnimations;

/**
 * RitualViewHolder.toggleHabitList's collapse: once the habit list has shrunk to no height it is
 * gone, so the next toggle expands it.
 */
public final class HabitListCollapseListener extends RevealAnimations.EmptyAnimatorListener {
    public final RitualViewHolder holder;

    public HabitListCollapseListener(RitualViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        holder.habitList.setVisibility(View.GONE);
    }
}
