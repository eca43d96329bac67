package app.ui.today;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.HashSet;
import java.util.Set;

/**
 * The Today list's item animator. It keeps the keys of the cards whose exit animation is still
 * running (CardExitAnimatorListener drops a key when its card has left) and the keys of the items
 * that a page added, which enter with an animation.
 */
public final class TodayItemAnimator extends SimpleItemAnimator {
    public final Set<String> pendingKeys = new HashSet<>();
    public final Set<String> addedItemIds = new HashSet<>();
}
