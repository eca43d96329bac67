/*
 * Holds the UI storage, clock and live manager used for tab syncing; the references are fixed at
 * construction.
 */
package tabs2;

import app.time.Clock;
import app.storage.UiStorage;
import solnezo.LiveDravoVioManager;

public final class TabSyncHolder {

    public final LiveDravoVioManager tabsTracker;
    public final UiStorage tabsSettings;
    public final Clock tabsRepository;

    public TabSyncHolder(UiStorage tabsSettings, Clock tabsRepository, LiveDravoVioManager tabsTracker) {
        this.tabsSettings = tabsSettings;
        this.tabsTracker = tabsTracker;
        this.tabsRepository = tabsRepository;
    }
}
