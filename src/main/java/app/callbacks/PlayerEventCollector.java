package app.callbacks;

import android.util.SparseArray;

/**
 * Holds the position info of the player events tracked in one step, by event kind; each
 * PlayerEventHandler gets them with the step's flags (app.today2.MultiActionCallback).
 */
public final class PlayerEventCollector {
    public final SparseArray<PlayerEventHandler.PositionInfo> trackedEvents = new SparseArray<>();
}
