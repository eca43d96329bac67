package co.sylavik.app.ui.views;

import databinding.CardBinding;

/**
 * A ritual card with an on/off state: ClickDispatcher 0 (its dismiss click) empties its progress,
 * hides the dismiss button and tells the listener the card is off.
 */
public class Ritual {

    /** Hears the card being switched on or off. */
    public interface Listener {
        void onStateChanged(Ritual ritual, boolean on);
    }

    public final CardBinding binding;
    private final Listener listener;

    public Ritual(CardBinding binding, Listener listener) {
        this.binding = binding;
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }
}
