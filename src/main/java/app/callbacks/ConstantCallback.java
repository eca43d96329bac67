package app.callbacks;

import javax.inject.Provider;
import app.listeners.ListenerList;

/**
 * A callback for a constant object.
 */
public final class ConstantCallback
    implements ListenerList.Event, Provider {
    // ----  INSTANCE VARIABLES  ---------------------------------------------------------------------------------------

    /**
     * The value provided by the callback.
     */
    public final Object value;
    // ----  CONSTRUCTORS  ---------------------------------------------------------------------------------------------

    /**
     * Constructor with the value.
     *
     * @param value The value to provide.
     */
    public ConstantCallback(final Object value) {
        this.value = value;
    }

    /**
     * Constructor with the value and event details.
     *
     * @param info     The position info of the event.
     * @param value    The value to provide.
     * @param position The time value of the event.
     */
    public ConstantCallback(final PlayerEventHandler.PositionInfo info,
                            final Object value,
                            final long position) {
        // The position info and the time value are not kept; only the value is stored.
        this.value = value;
    }

    // ----  OVERRIDDEN METHODS  ---------------------------------------------------------------------------------------

    /**
     * Invokes the event for the given listener.
     *
     * @param o The listener.
     */
    @Override
    public final void invoke(final Object o) {
        ((PlayerEventHandler) o).getClass();
    }

    /**
     * Returns the constant value (Provider.get).
     *
     * @return The value.
     */
    @Override
    public final Object get() {
        // The same instance, possibly null, is returned on every call.
        return this.value;
    }
}
