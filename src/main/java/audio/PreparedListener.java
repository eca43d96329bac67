package audio;

import android.media.MediaPlayer;

/**
 * Starts a sound once its MediaPlayer is prepared; a failure to start goes to the error listener.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer audioPlayer;
    public final AudioPlayer.ErrorListener errorListener;

    public PreparedListener(AudioPlayer audioPlayer, AudioPlayer.ErrorListener errorListener) {
        this.audioPlayer = audioPlayer;
        this.errorListener = errorListener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        try {
            audioPlayer.applyLevel(audioPlayer.level);
            player.start();
        } catch (IllegalStateException e) {
            errorListener.onError(String.valueOf(e.getMessage()));
        }
    }
}
