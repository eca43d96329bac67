package app.camera;

/**
 * Reports whether something is enabled.
 */
public interface Flag {

    /**
     * Reports the state at the time of the call.
     */
    boolean isEnabled();

}
