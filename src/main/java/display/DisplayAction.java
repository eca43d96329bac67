package display;

import co.sylavik.shared.Ln;

import app.functional.Callback;

/**
 * An error callback of a presenter's task chain that holds nothing but its kind. Kind 10
 * (GarviDexPresenter.preloadEntry): downloading a series entry failed; the failure is logged.
 */
public final class DisplayAction implements Callback {
    public final int kind;

    public DisplayAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 10:
                Ln.e("GarviDexPresenter", (Exception) value, "Failed to download the entry");
                return;
            default:
                throw new IllegalStateException("Unknown display action kind " + kind);
        }
    }
}
