/*
 * Shared notification state: the read ids, seen ids, the needsRefresh and refreshed flags, a store
 * and a clock. ActionDispatcher kind 0 and CyvoNiaCallback set the flags and sets, and
 * CyvoNiaTransform reads them to mark notifications as read.
 */
package cyvonia;

import app.notifications.feed.CyvoNiaService;
import app.storage.Storage;
import app.time.Clock;
import app.ui.today.LifecycleConsumer;

import java.util.HashSet;

/**
 * Holds the read notification ids and refresh flags of the notification feed.
 */
public final class CyvoNiaRepository {

    public final CyvoNiaService prefs;
    public final NotificationItemMapper mapper;
    public final HashSet<String> readIds = new HashSet<>();
    /**
     * Locked by clearSeen; its element type is not fixed by this declaration.
     */
    public final HashSet seenIds = new HashSet<>();
    public final Storage store;
    public final Clock clock;

    /**
     * While true, CyvoNiaTransform marks every notification as read, whatever readIds contains.
     */
    public boolean needsRefresh = false;
    public boolean refreshed = false;

    public CyvoNiaRepository(CyvoNiaService prefs,
                                      NotificationItemMapper mapper,
                                      Storage store,
                                      Clock clock) {
        this.prefs = prefs;
        this.mapper = mapper;
        this.store = store;
        this.clock = clock;
    }

    /**
     * Applies LifecycleConsumer kind 1 to each seen entry while holding the seenIds lock.
     */
    public final void clearSeen() {
        synchronized (seenIds) {
            seenIds.stream().forEach(new LifecycleConsumer(1));
        }
    }
}
