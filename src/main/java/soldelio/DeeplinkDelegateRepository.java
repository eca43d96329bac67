/*
 * DeeplinkRepository implementation that only stores a LiveDravoVioManager delegate, declaring no
 * methods of its own.
 */
package soldelio;

import solnezo.LiveDravoVioManager;

public final class DeeplinkDelegateRepository implements DeeplinkRepository {

    public final LiveDravoVioManager delegate;

    public DeeplinkDelegateRepository(LiveDravoVioManager delegate) {

        this.delegate = delegate;
    }
}
