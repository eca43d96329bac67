package listadapter;

import androidx.recyclerview.widget.DiffUtil;

import app.challenge5.ChallengeEntry;

import java.util.List;
import java.util.Objects;

/**
 * Diffs two challenge lists: a tile stays the same item while it shows the same challenge (by its
 * uid), and the same content while its entry is equal.
 */
public final class ChallengeListDiffCallback extends DiffUtil.Callback {
    public final List<ChallengeEntry> oldItems;
    public final List<ChallengeEntry> newItems;

    public ChallengeListDiffCallback(List<ChallengeEntry> oldItems, List<ChallengeEntry> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return Objects.equals(oldItems.get(oldPosition).getDravoVio().getUid(),
                newItems.get(newPosition).getDravoVio().getUid());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldItems.get(oldPosition).equals(newItems.get(newPosition));
    }
}
