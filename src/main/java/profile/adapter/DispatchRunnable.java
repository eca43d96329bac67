/*
 * Runs a profile row's click later as a Runnable, calling whichever adapter listener method the
 * kind fixed at construction picks.
 */
package profile.adapter;

/**
 * A profile row's click, picked by kind: 0 opens the journeys, 1 the help.
 */
public final class DispatchRunnable implements Runnable {
    public final ProfileAdapter adapter;
    public final int kind;

    public DispatchRunnable(ProfileAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                adapter.listener.onJourneysClick();
                return;
            case 1:
                adapter.listener.onHelpClick();
                return;
            // Any kind but 0 or 1 fails only when run, not when built.
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
