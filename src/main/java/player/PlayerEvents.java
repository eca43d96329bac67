package player;

/**
 * The player's event types. PlayerListener is what presenter2.CallbackDispatcher implements: asked
 * for a value, it gives the one it computes (the only method its implementor overrides).
 */
public final class PlayerEvents {
    private PlayerEvents() {
    }

    /** Computes and gives a value when asked. */
    public interface PlayerListener {
        Object compute();
    }
}
