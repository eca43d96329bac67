/*
 * Carries the journal-home collaborators, set once in the constructor and read directly by the
 * tasks that receive it, such as the habit store, resource provider, journal store and settings
 * store.
 */
package app.content3;

import androidx.compose.ui.platform.q3_2;

import journal.JournalConfigHolder;
import app.journalservice.ReminderStore;

public final class AppDependencies {
    public final PageRefHolder settingsStore;
    public final ConfigHolder habitStore;
    public final ContentLinkHolder journalStore;
    public final ItemsObservable timeSource;
    public final JournalConfigHolder shareService;
    public final ReminderStore reminderStore;
    public final q3_2 resourceProvider;
    public final ContentRefHolder userStore;

    /**
     * Parameter names differ from the fields: roomStore becomes journalStore and historyStore
     * becomes reminderStore.
     */
    public AppDependencies(PageRefHolder pageRefHolder, ConfigHolder habitStore, ContentLinkHolder roomStore, ItemsObservable timeSource, JournalConfigHolder shareService, ReminderStore historyStore, q3_2 resourceProvider, ContentRefHolder contentRefHolder) {
        this.settingsStore = pageRefHolder;
        this.habitStore = habitStore;
        this.journalStore = roomStore;
        this.timeSource = timeSource;
        this.shareService = shareService;
        this.reminderStore = historyStore;
        this.resourceProvider = resourceProvider;
        this.userStore = contentRefHolder;
    }
}
