package difflist;

import androidx.recyclerview.widget.DiffUtil;

/**
 * A list's item comparison, as the member list's view model keeps it (which items are the same and
 * whether their contents changed). No line of the program reads it yet.
 */
public class ItemDiffer<T> {
    public final DiffUtil.ItemCallback<T> callback;

    public ItemDiffer(DiffUtil.ItemCallback<T> callback) {
        this.callback = callback;
    }
}
