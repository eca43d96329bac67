package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/** An action button that shows play while paused and pause while playing. */
public class PlayPauseFloatingActionButton extends FloatingActionButton {

    public final PlayPauseDrawable playPauseDrawable = new PlayPauseDrawable();

    public PlayPauseFloatingActionButton(Context context) {
        this(context, null);
    }

    public PlayPauseFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(playPauseDrawable);
    }

    /** playing: the audio plays, so the pause sign shows. */
    public void setPlay(boolean playing) {
        playPauseDrawable.isPlay = !playing;
        playPauseDrawable.invalidateSelf();
    }

    public void toggle() {
        playPauseDrawable.isPlay = !playPauseDrawable.isPlay;
        playPauseDrawable.invalidateSelf();
    }
}
