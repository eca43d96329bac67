package app.callbacks;

import app.listeners.ListenerList;

/**
 * Callback passing position details to a listener.
 */
public final class PositionCallback
    implements ListenerList.Event {
    // ----  INSTANCE VARIABLES  ---------------------------------------------------------------------------------------

    /**
     * The position info of the event.
     */
    public final PlayerEventHandler.PositionInfo eventTime;

    /**
     * The index passed with the event.
     */
    public final int windowIndex;

    public final long positionMs;
    // ----  CONSTRUCTORS  ---------------------------------------------------------------------------------------------

    /**
     * Instantiates a new position callback.
     *
     * @param info        The position info of the event.
     * @param index       The index passed with the event.
     * @param pos         The time value passed with the event.
     * @param totalLength Another time value; it is not kept.
     */
    public PositionCallback(final PlayerEventHandler.PositionInfo info,
                            final int index,
                            final long pos,
                            final long totalLength) {
        // totalLength is not kept.
        this.eventTime = info;
        this.windowIndex = index;
        this.positionMs = pos;
    }

    // ----  OVERRIDDEN METHODS  ---------------------------------------------------------------------------------------

    /**
     * Passes the position details to the listener.
     *
     * @param o The listener.
     */
    @Override
    public final void invoke(final Object o) {
        // windowIndex is passed as the reason argument and positionMs as the event time argument
        // of onPositionDiscontinuity.
        final long position = this.positionMs;
        final PlayerEventHandler.PositionInfo info = this.eventTime;
        final int index = this.windowIndex;
        ((PlayerEventHandler) o).onPositionDiscontinuity(info, index, position);
    }
}
