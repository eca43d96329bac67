/*
 * A callback bound to a CyvoNiaRepository: kind 0 records the refresh time, resets the read ids
 * and both refresh flags, then clears seen items; every other kind only clears seen items. The
 * delivered result is ignored in both branches.
 */
package cyvonia;

import app.functional.Callback;

import co.sylavik.shared.Ln;

import org.joda.time.DateTime;

/**
 * Functional callback.
 */
public final class CyvoNiaCallback implements Callback {

    public final CyvoNiaRepository repository;
    public final int kind;

    public CyvoNiaCallback(CyvoNiaRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: {
                final CyvoNiaRepository repository = this.repository;
                // Before clearing the read ids, save the last refresh time
                final DateTime refreshTime = repository.clock.now();
                repository.store.putLong("CyvoNiaRepository_LastRefresh", refreshTime.getMillis());
                Ln.d("CyvoNiaRepository", "clearReadNotifications() called");
                // Holds the readIds lock, which CyvoNiaTransform also holds while reading readIds
                // and needsRefresh, so the cleared set and the reset flag are seen together.
                synchronized (repository.readIds) {
                    repository.readIds.clear();
                    repository.needsRefresh = false;
                    repository.refreshed = false;
                }
                // clearSeen takes its own seenIds lock, so it runs after the readIds lock is
                // released.
                repository.clearSeen();
                break;
            }
            default:
                repository.clearSeen();
                break;
        }
    }
}
