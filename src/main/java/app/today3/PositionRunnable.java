/*
 * Runnable that applies a position to one of two targets, chosen by a numeric kind: kind 0
 * smoothly scrolls a ShareHolderLite's RecyclerView to the position, and any other kind passes it
 * to RitualDetailFragment.notifyCurrentDayItem.
 */
package app.today3;

import co.sylavik.app.ui.screen.ritualdetail.RitualDetailFragment;

public final class PositionRunnable implements Runnable {
    /**
     * Used as an adapter position in both branches; its range must suit the target's list.
     */
    public final int position;
    public final Object target;
    public final int kind;

    /**
     * The argument order (position, kind, target) differs from the field order.
     */
    public PositionRunnable(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ShareHolderLite shareHolderLite = (ShareHolderLite) target;
                // Smooth scrolling animates to the position instead of jumping straight to it.
                shareHolderLite.binding.recyclerView.smoothScrollToPosition(position);
                return;
            }
            default: {
                // Any nonzero kind casts target to RitualDetailFragment, so a mismatched target
                // throws ClassCastException.
                final RitualDetailFragment ritualDetailFragment = (RitualDetailFragment) target;
                final int layoutFlags = RitualDetailFragment.RITUAL_DETAIL_ID;
                ritualDetailFragment.notifyCurrentDayItem(position);
            }
        }
    }
}
