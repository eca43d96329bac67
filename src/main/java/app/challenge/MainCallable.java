/*
 * Work that the weekly challenge presenter runs as a Callable, with the index choosing the job.
 * Index 0 sends a UI event to the view and returns null. Any other index returns whether a feed
 * was last joined and the live manager is available.
 */
package app.challenge;

import app.callbacks.UiEventCallback;
import java.util.concurrent.Callable;
import solnezo.LiveDravoVioManager;

public final class MainCallable implements Callable {
    public final int index;
    public final WeeklyChallengePresenter presenter;

    public MainCallable(WeeklyChallengePresenter presenter, int index) {
        this.index=index;
        this.presenter=presenter;
    }

    @Override
    public final Object call() {
        WeeklyChallengePresenter weeklyChallengePresenter = this.presenter;
        switch (index) {
            case 0:
                // No current track: the view gets the plain colour and no track (UiEventCallback 18).
                weeklyChallengePresenter.withView(new UiEventCallback(18));
                return null;
            default:
                LiveDravoVioManager liveDravoVioManager = weeklyChallengePresenter.liveDravoVioManager;
                // This short-circuits, so when no feed was joined the result is false and
                // isAvailable is never called.
                boolean z = liveDravoVioManager.getLastJoinedFeedId().isPresent() && liveDravoVioManager.isAvailable();
                return Boolean.valueOf(z);
        }
    }
}
