package playback;

import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a player's sound has played to its end. Kind 6 resets the letter audio of a
 * ContentAudioFragment and offers its goal.
 */
public final class PlaybackCompletionListener implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public PlaybackCompletionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 6:
                return ContentAudioFragment.resetAudioAndShowGoal((ContentAudioFragment) target);
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
