package reveal;

/** What hears a circular reveal. */
public final class RevealCallbacks {

    private RevealCallbacks() {
    }

    /** Told when a reveal starts and when it ends. */
    public interface Callback {
        void onRevealStart();

        void onRevealEnd();
    }
}
