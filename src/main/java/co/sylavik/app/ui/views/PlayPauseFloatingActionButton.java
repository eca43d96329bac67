/*
 * Sets one PlayPauseDrawable as the button's image and forwards setPlay and toggle to it. The
 * drawable tracks which sign to show and asks for its own redraw when that changes.
 */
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

    /**
     * Passing true for playing shows the pause sign, and false shows play.
     */
    public void setPlay(boolean playing) {
        playPauseDrawable.setPlaying(playing);
    }

    public void toggle() {
        playPauseDrawable.toggle();
    }
}
