package co.sylavik.app.ui.views;

import android.widget.SeekBar;

/**
 * Lets the user drag an audio's progress: while dragging, playback updates leave the bar alone and
 * the text follows the thumb; on release the listener hears the new position in milliseconds.
 */
public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayerProgressView view;

    public ProgressSeekListener(AudioPlayerProgressView view) {
        this.view = view;
    }

    private int positionOf(int progress) {
        // The bar runs in per-mille of the audio's duration.
        return (int) ((long) view.getAudioDurationInMs() * progress / view.getMax());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            view.updateProgressText(view.getAudioDurationInMs(), positionOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        view.setProgressDragged(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        view.setProgressDragged(false);
        AudioPlayerProgressView.PlayerEventListener listener = view.getListener();
        if (listener != null) {
            listener.onPlayerEvent(positionOf(seekBar.getProgress()));
        }
    }
}
