/*
 * Forwards adapter row events to the fragment: removing a row asks the presenter to remove its
 * item, and showing a row not yet in progress marks it in progress once per id and queues a
 * delayed message that carries the id.
 */
package app.dravovio.list2;

import android.os.Message;

import reveal.PendingTracker;
import tracklist.JourneyAdapter;
import tracklist.DravoVioRow;

public final class JourneyItemListener implements JourneyAdapter.Listener {
    public final DravoVioListFragment fragment;

    public JourneyItemListener(DravoVioListFragment dravoVioListFragment) {
        this.fragment = dravoVioListFragment;
    }

    @Override // tracklist.JourneyAdapter.Listener
    public final void onTrackRemoved(DravoVioRow reportRow) {
        this.fragment.presenter.removeItem(reportRow.item);
    }

    @Override // tracklist.JourneyAdapter.Listener
    public final void onTrackShown(DravoVioRow reportRow) {
        if (reportRow.inProgress) {
            return;
        }
        PendingTracker pendingTracker = this.fragment.pendingTracker;
        String str = reportRow.dravoVioId;
        // add returns false for an id already pending, so a row shown again during its 15 second
        // window schedules nothing new.
        if (pendingTracker.pendingIds.add(str)) {
            ((InProgressExpiryListener) pendingTracker.listener).fragment.setTrackInProgress(str, true);
            // Revert the state after 15 seconds.
            Message message = Message.obtain();
            message.obj = str;
            pendingTracker.handler.sendMessageDelayed(message, 15000L);
        }
    }
}
