package uihelpers;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Diff of a list with itself at the same size: every row stays where it is and counts as
 * unchanged, so dispatching the result rebinds nothing. Used where a row's state is swapped in
 * while its view animates on its own.
 */
public final class PlaceholderDiffCallback extends DiffUtil.Callback {
    public final int size;

    public PlaceholderDiffCallback(int size) {
        this.size = size;
    }

    @Override
    public int getOldListSize() {
        return size;
    }

    @Override
    public int getNewListSize() {
        return size;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItemPosition == newItemPosition;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return true;
    }
}
