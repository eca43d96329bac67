package reorderlist;

import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * The reorder list's item animator: the habits that ReorderHabitFragment.showSettings adds one by
 * one enter with the list's add animation; a changed row is redrawn in place.
 */
public final class ReorderItemAnimator extends SimpleItemAnimator {

    public ReorderItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
