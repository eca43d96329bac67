package app.callbacks3;

import app.ui.shared.DebouncedClickListener;

/**
 * Kind 2: opens the click gate of DebouncedClickListener again (posted after an accepted click).
 */
public final class GateResetter implements Runnable {
    public final int kind;

    public GateResetter(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                DebouncedClickListener.gate.enabled = true;
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
