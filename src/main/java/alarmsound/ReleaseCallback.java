package alarmsound;

import audio.Releasable;

/**
 * Frees a one-off sound's player once the sound has ended or failed. kind selects the screen:
 * 0 is FullScreenAlarmActivity's snap sound (app.clicks.ClickDispatcher 4).
 */
public final class ReleaseCallback implements Releasable.Listener {
    public final Object target;
    public final int kind;

    public ReleaseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCompletion(int reason, Releasable player) {
        switch (kind) {
            case 0:
                player.release();
                return;
            default:
                throw new IllegalStateException("No release step for kind " + kind);
        }
    }
}
