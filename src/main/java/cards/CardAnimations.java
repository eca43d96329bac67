package cards;

/** What hears a Today card's animations: a card entering, leaving or fading. */
public final class CardAnimations {

    private CardAnimations() {
    }

    /** Told when a card's animation starts and when it ends. */
    public interface Listener {
        void onStart();

        void onEnd();
    }

    /** Hears a card sliding in. */
    public interface EnterListener extends Listener {
    }

    /** Hears a card leaving. */
    public interface ExitListener extends Listener {
    }

    /** Hears a card fading. */
    public interface FadeListener extends Listener {
    }
}
