package app.ritual3;

import co.sylavik.shared.data.Ritual;

/**
 * Base observer ignores changes; it is called only when a full-screen alarm is scheduled.
 */
public class RitualObserver {
    public void onRitualChanged(Ritual ritual) {
        // Do nothing by default
    }
}
