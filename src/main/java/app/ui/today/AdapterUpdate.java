package app.ui.today;

import androidx.recyclerview.widget.DiffUtil;

import app.functional.Callback;
import feed2.FeedItem;
import itemfeed.ItemFeed;
import todaydata.DataUpdate;
import updates.UpdateConfig;

/**
 * One data update of the Today list on its way to the adapter, with the listener told once the
 * adapter has received its changes (AdapterUpdateCallback).
 */
public final class AdapterUpdate {
    public final DataUpdate update;
    public final UpdateConfig config;
    public Callback onEventListener;

    public AdapterUpdate(DataUpdate update, UpdateConfig config) {
        this.update = update;
        this.config = config;
    }

    /** Compares two list states row by row, the header row (when present) counted first. */
    public static final class DiffCallback extends DiffUtil.Callback {
        public final ItemFeed newData;
        public final ItemFeed oldData;

        public DiffCallback(ItemFeed newData, ItemFeed oldData) {
            this.newData = newData;
            this.oldData = oldData;
        }

        private static int size(ItemFeed data) {
            return data.items.size() + (data.hasHeader() ? 1 : 0);
        }

        @Override
        public int getOldListSize() {
            return size(oldData);
        }

        @Override
        public int getNewListSize() {
            return size(newData);
        }

        /** The same row when both items carry the same key. */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            FeedItem oldItem = oldData.getItem(oldItemPosition);
            FeedItem newItem = newData.getItem(newItemPosition);
            return oldItem != null && newItem != null && oldItem.getKey().equals(newItem.getKey());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            FeedItem oldItem = oldData.getItem(oldItemPosition);
            return oldItem != null && oldItem.equals(newData.getItem(newItemPosition));
        }
    }
}
