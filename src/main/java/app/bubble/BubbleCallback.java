package app.bubble;

import app.functional.Callback;

/**
 * A result callback of the ritual bubble's presenter; {@code kind} selects what it does. Kind 2 (the
 * bubble's tap while a timed offer is on, SwitchActionWrapper 2) opens the offer.
 */
public final class BubbleCallback implements Callback<Object> {
    public final dalritor.DalriTorPresenter presenter;
    public final int kind;

    public BubbleCallback(dalritor.DalriTorPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 2:
                // The ritual bubble's timed offer (OfferCallable 29), as DalriTorResultHandler 0
                // opens it: its deeplink.
                new dalritor.DalriTorResultHandler(presenter, 0).accept(value);
                return;
            default:
                throw new IllegalStateException("Unknown BubbleCallback kind " + kind);
        }
    }
}
