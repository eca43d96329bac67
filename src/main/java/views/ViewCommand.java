package views;

import co.sylavik.shared.Ln;

import app.functional.Callback;

/**
 * An error callback of a presenter's task chain that holds nothing but its kind. Kind 8
 * (GarviDexPresenter.updateProgress): reloading the series' entries after a progress update
 * failed; the failure is logged.
 */
public final class ViewCommand implements Callback {
    public final int kind;

    public ViewCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 8:
                Ln.e("GarviDexPresenter", (Exception) value, "Failed to reload the entries after a progress update");
                return;
            default:
                throw new IllegalStateException("Unknown view command kind " + kind);
        }
    }
}
