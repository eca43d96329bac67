package listmodel;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The rows an adapter shows. The list is swapped whole under lock, and each swap is reported to
 * updateCallback (the adapter), so readers on any thread see either the old or the new list.
 */
public final class ItemList<T> implements Iterable<T> {
    public final Object lock = new Object();
    public final ListUpdateCallback updateCallback;
    public List<T> items = Collections.emptyList();

    /** A row that reacts to a click on itself (app.clicks.ViewClickListener kind 26). */
    public interface OnItemClick {
        void onClick();
    }

    public ItemList(ListUpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    public int size() {
        synchronized (lock) {
            return items.size();
        }
    }

    public T get(int position) {
        synchronized (lock) {
            return items.get(position);
        }
    }

    /** Replaces every row: the old rows are reported removed and the new ones inserted. */
    public void setItems(List<T> newItems) {
        List<T> copy = new ArrayList<>(newItems);
        int oldSize;
        synchronized (lock) {
            oldSize = items.size();
            items = copy;
        }
        if (oldSize > 0) {
            updateCallback.onRemoved(0, oldSize);
        }
        if (!copy.isEmpty()) {
            updateCallback.onInserted(0, copy.size());
        }
    }

    @Override
    public Iterator<T> iterator() {
        synchronized (lock) {
            return items.iterator();
        }
    }
}
