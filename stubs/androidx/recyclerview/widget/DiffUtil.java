// Stand-in for androidx.recyclerview.widget.DiffUtil: the differences between an old and a new list
// (by a longest common subsequence of same items), told to an adapter as removals, insertions and
// changes.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * The diff here is a full longest-common-subsequence table over every old and new pair, not the
 * library's Myers algorithm, and it never reports a move.
 */
public class DiffUtil {
    private DiffUtil() {
    }

    public abstract static class Callback {
        public abstract int getOldListSize();

        public abstract int getNewListSize();

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    }

    public static DiffResult calculateDiff(Callback cb) {
        return calculateDiff(cb, true);
    }

    /**
     * detectMoves is ignored, so a moved item is told as a removal plus an insertion, while the
     * library with true reports it through onMoved.
     */
    public static DiffResult calculateDiff(Callback cb, boolean detectMoves) {
        int n = cb.getOldListSize();
        int m = cb.getNewListSize();
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                lcs[i][j] = cb.areItemsTheSame(i, j) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        List<int[]> pairs = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (i < n && j < m) {
            if (cb.areItemsTheSame(i, j) && lcs[i][j] == lcs[i + 1][j + 1] + 1) {
                pairs.add(new int[]{i, j});
                i++;
                j++;
            } else if (lcs[i + 1][j] >= lcs[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return new DiffResult(cb, pairs, n, m);
    }

    public static class DiffResult {
        private final Callback cb;
        private final List<int[]> pairs;
        private final int oldSize;
        private final int newSize;

        DiffResult(Callback cb, List<int[]> pairs, int oldSize, int newSize) {
            this.cb = cb;
            this.pairs = pairs;
            this.oldSize = oldSize;
            this.newSize = newSize;
        }

        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    adapter.notifyItemRangeInserted(position, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    adapter.notifyItemRangeRemoved(position, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    adapter.notifyItemMoved(fromPosition, toPosition);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    adapter.notifyItemRangeChanged(position, count, payload);
                }
            });
        }

        /** Walks the lists from the end, so earlier positions stay valid as updates are told. */
        public void dispatchUpdatesTo(ListUpdateCallback callback) {
            List<int[]> all = new ArrayList<>(pairs);
            all.add(new int[]{oldSize, newSize});
            for (int k = all.size() - 1; k >= 0; k--) {
                int[] cur = all.get(k);
                int[] prev = k > 0 ? all.get(k - 1) : new int[]{-1, -1};
                if (k < all.size() - 1 && !cb.areContentsTheSame(cur[0], cur[1])) {
                    // Each changed item is told on its own with count 1, while the library batches
                    // adjacent changes into one range.
                    callback.onChanged(cur[0], 1, cb.getChangePayload(cur[0], cur[1]));
                }
                int removed = cur[0] - prev[0] - 1;
                int inserted = cur[1] - prev[1] - 1;
                if (removed > 0) {
                    callback.onRemoved(prev[0] + 1, removed);
                }
                if (inserted > 0) {
                    callback.onInserted(prev[0] + 1, inserted);
                }
            }
        }
    }
}
