/*
 * An ImageView whose image is a single PlayPauseDrawable. setPlay and toggle only forward to it,
 * and the drawable redraws itself through invalidateSelf.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A toolbar action that shows play while paused and pause while playing. */
public class PlayPauseView extends ImageView {

    public final PlayPauseDrawable playPauseDrawable = new PlayPauseDrawable();

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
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
