/*
 * Keeps alarm playback state in static fields shared by the whole process, and offers calls to
 * change the volume of the current player or tear it down.
 */
package app.alarm;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import co.sylavik.shared.Ln;

import app.database.StateHelpers;

import audio.Releasable;

public final class AlarmKlaxon {

    /**
     * Current alarm player, if any.
     */
    public static Releasable player = null;
    /**
     * Guards stop(): it is cleared first, so a repeated stop() skips abandoning focus, releasing
     * and cancelling vibration.
     */
    public static boolean isPlaying = false;
    /**
     * Vibration pattern.
     */
    public static final long[] vibrationPattern = new long[] { 0, 200, 2000 };

    public static void setVolume(int volume, int fadeDuration) {
        // Logs, then forwards to the current player; with no player the volume change is dropped.
        Ln.v("AlarmKlaxon", StateHelpers.concatWithInts(
                "AlarmKlaxon.setVolume  -volume:", volume, "  -fadeDuration:", fadeDuration));
        Releasable player2 = player;
        if (player2 != null) {
            player2.setVolume(volume, fadeDuration);
        }
    }

    public static void stop(
            AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener,
            Context context) {
        Ln.v("AlarmKlaxon", "AlarmKlaxon.stop");
        if (isPlaying) {
            isPlaying = false;
            if (onAudioFocusChangeListener != null) {
                ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(
                        onAudioFocusChangeListener);
            }
            Releasable player2 = player;
            if (player2 != null) {
                // Stop, release, then clear the shared field, so setVolume and later stop() calls
                // see no player.
                player2.stop(0);
                player.release();
                player = null;
            }
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
        }
    }
}
