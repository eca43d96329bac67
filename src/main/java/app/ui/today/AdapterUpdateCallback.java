/*
 * Serves as the ListUpdateCallback that a DiffUtil result dispatches to. Each of the four
 * callbacks passes its positions and counts unchanged to the matching notifyItem method on the
 * adapter, then calls changed().
 */
package app.ui.today;

import androidx.recyclerview.widget.ListUpdateCallback;

import app.functional.Callback;
import app.functional.GarviDexModel;
import itemfeed.ItemFeed;
import today.TodayAdapter;

/**
 * Hands the changes of one update to the Today adapter, whose data is already newData. The
 * update's listener is told once, with the first change the adapter receives.
 */
public final class AdapterUpdateCallback implements ListUpdateCallback {
    public final TodayAdapter adapter;
    public final Callback listener;
    public final AdapterUpdate update;
    public final ItemFeed newData;
    /**
     * False until the first change arrives. An update whose diff yields no changes never sets it,
     * so that update's listener is never told.
     */
    private boolean notified;

    public AdapterUpdateCallback(TodayAdapter adapter, Callback listener, AdapterUpdate update, ItemFeed newData) {
        this.adapter = adapter;
        this.listener = listener;
        this.update = update;
        this.newData = newData;
    }

    @SuppressWarnings("unchecked")
    private void changed() {
        if (!notified) {
            notified = true;
            listener.accept(GarviDexModel.DONE);
        }
    }

    @Override
    public void onInserted(int position, int count) {
        // The adapter is notified before changed(), so the listener only runs after the adapter
        // already has this change; the other three callbacks keep the same order.
        adapter.notifyItemRangeInserted(position, count);
        changed();
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
        changed();
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
        changed();
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter.notifyItemRangeChanged(position, count, payload);
        changed();
    }
}
