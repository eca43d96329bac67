package co.sylavik.app.ui.screen.main.today.viewholder;

import android.view.View;

import reveal.RevealCallbacks;

/**
 * GoalViewHolder.revealRemoveOverlay's reveal listener: the remove overlay, hidden on each bind,
 * is shown as the reveal starts growing it.
 */
public final class RemoveOverlayShowListener implements RevealCallbacks.Callback {
    public final GoalViewHolder holder;

    public RemoveOverlayShowListener(GoalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRevealStart() {
        holder.revealRemove.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRevealEnd() {
    }
}
