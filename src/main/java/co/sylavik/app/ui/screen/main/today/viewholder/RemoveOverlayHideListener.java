package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.View;

import reveal.RevealCallbacks;

/**
 * GoalViewHolder.hideRemoveOverlay's reveal listener: once the reveal has shrunk the remove
 * overlay to nothing, the overlay is hidden again, as a bind leaves it.
 */
public final class RemoveOverlayHideListener implements RevealCallbacks.Callback {
    public final GoalViewHolder holder;

    public RemoveOverlayHideListener(GoalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRevealStart() {
    }

    @Override
    public void onRevealEnd() {
        holder.revealRemove.setVisibility(View.INVISIBLE);
    }
}
