package audio;

import android.media.MediaPlayer;

/**
 * The coaching audio screen's play control (app.injection.ActivityComponentImpl binds it as
 * audioPlayerControllerProvider; CoachingAudioActivity holds it as audioController): it pauses
 * or resumes the player it was handed.
 */
public class AudioPlayerController {
    public MediaPlayer player;

    /** Pauses a playing player and starts a paused one; with no player there is nothing to do. */
    public void toggle() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
