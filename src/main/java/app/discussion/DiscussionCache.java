package app.discussion;

import java.util.ArrayList;
import java.util.List;

/**
 * The discussion entries kept in memory; app.today2.ActionDispatcher's flushItems writes a batch
 * of them in one call through store.saveAll.
 */
public final class DiscussionCache {
    public final Store store = new Store();

    public static final class Store {
        private final List<Object> entries = new ArrayList<>();

        public synchronized void saveAll(Iterable entries) {
            for (Object entry : entries) {
                this.entries.add(entry);
            }
        }
    }
}
