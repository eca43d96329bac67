package mainstate;

/**
 * What the main screen is told to do with its tabs (callbacks3.CallbackDispatcher's default case):
 * RESET resets and refreshes them; a PurchaseRequested does the same and then, for a free
 * session, opens the purchase.
 */
public abstract class MainState {
    public static final MainState RESET = new MainState() {
    };

    public static final class PurchaseRequested extends MainState {
    }
}
