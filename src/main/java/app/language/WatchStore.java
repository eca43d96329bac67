package app.language;

/**
 * What the app knows of the user's smartwatch: whether they own one, have the watch app installed
 * and have a complication enabled. No watch connection is built into this app, so each state stays
 * false and a refresh finds nothing new.
 */
public final class WatchStore {
    private boolean watchOwner;
    private boolean watchAppInstalled;
    private boolean complicationEnabled;

    public void refreshOwnerState() {
        watchOwner = false;
    }

    public void refreshWatchAppState() {
        watchAppInstalled = false;
    }

    public void refreshComplicationState() {
        complicationEnabled = false;
    }

    public boolean isWatchOwner() {
        return watchOwner;
    }

    public boolean hasWatchAppInstalled() {
        return watchAppInstalled;
    }

    public boolean hasComplicationEnabled() {
        return complicationEnabled;
    }
}
