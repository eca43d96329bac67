package app.dravovio.list2;

import reveal.PendingTracker;

/** Reverts a track row of the list once its in-progress mark has expired. */
public final class InProgressExpiryListener implements PendingTracker.Listener {
    public final DravoVioListFragment fragment;

    public InProgressExpiryListener(DravoVioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExpired(String dravoVioId) {
        fragment.setTrackInProgress(dravoVioId, false);
    }
}
