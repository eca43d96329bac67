package app.android;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import co.sylavik.app.ui.screen.alarm.FullScreenAlarmActivity;
import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;

/**
 * Merged callbacks that run a step on a screen once a sound is ready.
 * 1: FullScreenAlarmActivity's snap sound (app.clicks.ClickDispatcher 4) has ended: the screen
 * drops its player, which its ReleaseCallback frees.
 * 5: ContentAudioFragment's letter audio finished preparing.
 */
public final class UiActionRunner implements Function0<Unit> {
    private final Object target;
    private final int kind;

    public UiActionRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 1:
                ((FullScreenAlarmActivity) target).alarmPlayer = null;
                return Unit.INSTANCE;
            case 5: {
                // Playback that onStart could not resume while the player was still preparing
                // starts now, under the same condition.
                ContentAudioFragment fragment = (ContentAudioFragment) target;
                if (fragment.audioPlayer != null && !fragment.audioPlayer.isPlaying() && fragment.resumeOnStart) {
                    fragment.audioPlayer.play(200);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No UI action for kind " + kind);
        }
    }
}
