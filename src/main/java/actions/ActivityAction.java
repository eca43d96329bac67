package actions;

import app.callbacks.MultiCallback;
import co.sylavik.shared.util.Callbacks;

/**
 * Callback that runs one of MultiCallback's host actions, selected by {@code kind}, on the activity
 * it receives (13: MainActivity opens the ritual timeline; 15: LorviTroActivity plays the
 * habit-complete sound).
 */
public final class ActivityAction implements Callbacks.Callback<Object> {
    public final int kind;

    public ActivityAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object activity) {
        new MultiCallback(kind).runOn(activity);
    }
}
