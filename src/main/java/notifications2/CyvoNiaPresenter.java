/*
 * Drives the notifications screen from CyvoNiaRepository. Initial load and reloads go through
 * loadNotifications, refresh goes through updateFromRemote2, and read marking goes through the
 * repository's prefs. Each call builds an async chain, and most of these chains end in success and
 * failure callbacks built with this presenter that update the view later.
 */
package notifications2;

import co.sylavik.shared.Ln;

import app.congrat.scenes.MultiTaskHandler;
import app.sections.model.DeepLinkConfig;
import app.mappers.EntriesMapper;
import cyvonia.ActionDispatcher;
import cyvonia.CyvoNiaRepository;
import cyvonia.CyvoNiaTransform;

import java.util.Collections;
import java.util.List;

public final class CyvoNiaPresenter extends CyvoNiaPresenterBase {
    public final CyvoNiaRepository repository;

    public CyvoNiaPresenter(CyvoNiaRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onInitialLoad2() {
        Ln.d("CyvoNiaPresenter", "onInitialLoad() called");
        // true is passed through to the success callback of loadNotifications; a reload after
        // mark-all-read passes false.
        loadNotifications(true);
    }

    @Override
    public void onRefresh() {
        updateFromRemote2();
    }

    @Override
    public void onMarkAllAsRead2() {
        Ln.i("CyvoNiaPresenter", "onMarkAllAsRead() called");
        // This view action runs before the remote call starts.
        runOnView(new EntriesMapper(0));
        CyvoNiaRepository cyvoNiaRepository = repository;
        ActionDispatcher actionDispatcher = new ActionDispatcher(cyvoNiaRepository, 0);
        // Success and failure both end in a feed reload: MarkAllAsReadCallback on success,
        // CyvoNiaCallback kind 1 after logging on failure.
        cyvoNiaRepository.prefs.markAllAsRead()
                .peek(actionDispatcher)
                .subscribe(new MarkAllAsReadCallback(this), new CyvoNiaCallback(this, 1));
    }

    @Override
    public void onMarkAsRead(String str) {
        CyvoNiaRepository cyvoNiaRepository = repository;

        List collection = Collections.singletonList(str);

        // readIds is updated under its own lock and before the remote call, so the id is recorded
        // locally even if markAsRead later fails.
        synchronized (cyvoNiaRepository.readIds) {
            cyvoNiaRepository.readIds.addAll(collection);
        }

        cyvoNiaRepository.prefs.markAsRead(collection)
                .peek(new cyvonia.CyvoNiaCallback(cyvoNiaRepository, 1))
                .subscribeAsync(new app.continuations.ActionCallback(str, 8),
                        new DeepLinkConfig(str, 6));
    }

    public void loadNotifications(boolean z) {
        CyvoNiaRepository cyvoNiaRepository = repository;
        // Fetches with true and runs two transforms, kind 1 then kind 0, before subscribing; z
        // only reaches the success callback.
        cyvoNiaRepository.prefs.fetchNotifications(true).continueWith(new CyvoNiaTransform(cyvoNiaRepository, 1)).continueWith(new CyvoNiaTransform(cyvoNiaRepository, 0)).subscribe(new app.dispatch3.ActionCallback(3, this, z), new app.backup.ActionDispatcher(this, 21));
    }

    /**
     * Unlike loadNotifications, this skips transform kind 1 and peeks the result through a
     * callback built with the repository before showing it.
     */
    public void updateFromRemote2() {
        Ln.d("CyvoNiaPresenter", "updateFromRemote() called");
        CyvoNiaRepository cyvoNiaRepository = repository;
        // Refresh passes false to getNotifications, and the list is shown through
        // CyvoNiaCallback kind 0.
        cyvoNiaRepository.prefs.fetchNotifications(false).continueWith(new CyvoNiaTransform(cyvoNiaRepository, 0)).peek(new cyvonia.CyvoNiaCallback(cyvoNiaRepository, 0)).subscribe(new CyvoNiaCallback(this, 0), new MultiTaskHandler(this, 6));
    }
}
