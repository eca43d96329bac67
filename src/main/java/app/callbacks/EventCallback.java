package app.callbacks;

import com.google.android.exoplayer2.n_2;

import decoder.ReuseEvaluation;
import app.listeners.ListenerList;

/**
 * Listener event for a format change; it only checks that the listener is a {@link PlayerEventHandler}.
 */
public final class EventCallback
    implements ListenerList.Event {
    // ----  INSTANCE VARIABLES  ---------------------------------------------------------------------------------------

    /**
     * The kind of event.
     */
    public final int kind;
    // ----  CONSTRUCTORS  ---------------------------------------------------------------------------------------------

    /**
     * Constructor specifying the arguments of the event.
     *
     * @param info       The position information of the event.
     * @param format     The format of the event.
     * @param evaluation The evaluation passed with the event.
     * @param type       The kind of event.
     */
    public EventCallback(final PlayerEventHandler.PositionInfo info,
                         final n_2 format,
                         final ReuseEvaluation evaluation,
                         final int type) {
        // Only the kind is kept. The position info, format and evaluation are dropped.
        this.kind = type;
    }

    // ----  OVERRIDDEN METHODS  ---------------------------------------------------------------------------------------

    /**
     * Invokes the event for the given listener.
     *
     * @param o The listener.
     */
    @Override
    public final void invoke(final Object o) {
        // Both branches do the same thing. The cast throws ClassCastException for a listener that
        // is not a PlayerEventHandler, and getClass() throws NullPointerException for null. No
        // handler method is called.
        switch (this.kind) {
            case 0:
                ((PlayerEventHandler) o).getClass();
                break;
            default:
                ((PlayerEventHandler) o).getClass();
                break;
        }
    }
}
