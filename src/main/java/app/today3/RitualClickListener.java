/*
 * Handles ritual card clicks by action code: action 0 opens the ritual card, but only when the
 * holder has an item marked done, and any other action toggles the holder's habit list.
 */
package app.today3;

import android.view.View;

import co.sylavik.app.ui.screen.main.today.viewholder.RitualViewHolder;
import feed2.ItemInfo;
import feed2.RitualItem;

import java.util.Optional;

public final class RitualClickListener implements View.OnClickListener {
    public final int action;
    public final RitualViewHolder holder;

    public RitualClickListener(RitualViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {

                final int viewType = RitualViewHolder.DEFAULT_INDEX;
                final RitualViewHolder ritualHolder = holder;
                final Optional<RitualItem> item = ritualHolder.getItem();
                // An absent item or one not yet done makes the click do nothing.
                if (item.isPresent() && item.get().isDone) {
                    final ItemInfo itemInfo = item.get();
                    // The listener is used without a null check, so a null listener throws
                    // NullPointerException only when an item is present and done.
                    ritualHolder.listener.openRitualCard(itemInfo);
                }
                return;
            }
            default: {
                final int viewType = RitualViewHolder.DEFAULT_INDEX;
                // The toggle does not depend on whether the holder has an item.
                holder.toggleHabitList();
            }
        }
    }
}
