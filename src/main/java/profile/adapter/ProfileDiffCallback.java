/*
 * Tells DiffUtil how two profile lists differ. Entries count as the same item when their type()
 * values match, and as unchanged when equals holds, so an edited entry of a given type is rebound
 * in place rather than removed and reinserted.
 */
package profile.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import jq.ProfileItem;

public final class ProfileDiffCallback extends DiffUtil.Callback {
    public final List<ProfileItem> newItems;
    public final List<ProfileItem> oldItems;

    public ProfileDiffCallback(List oldItems, ArrayList newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity depends on type alone, so two entries of the same type cannot be told apart.
        return this.oldItems.get(oldItemPosition).type() == this.newItems.get(newItemPosition).type();
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
