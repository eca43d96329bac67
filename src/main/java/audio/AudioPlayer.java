package audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import co.sylavik.shared.Ln;

/**
 * Plays a synthesized or recorded sound file through a MediaPlayer at a volume level from 0 to
 * FULL_LEVEL, with fades when playback resumes. The speaker that owns it creates the MediaPlayer
 * and prepares it; this class keeps the level and the pending fade steps.
 */
public final class AudioPlayer implements MediaPlayer.OnErrorListener {
    public static final int FULL_LEVEL = 100;
    /** Milliseconds a resume takes to fade from silence back to full level. */
    public static final int FADE_DURATION = 1000;
    private static final int FADE_STEPS = 10;

    /** Told when a prepared sound fails to start. */
    public interface ErrorListener {
        void onError(String error);
    }

    public MediaPlayer mediaPlayer;
    /** The current level, from 0 (silent) to FULL_LEVEL. */
    public int level = FULL_LEVEL;
    public int streamType = AudioManager.STREAM_MUSIC;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The context sounds given by resource id are read from; null for a speaker's player. */
    public final Context context;

    public AudioPlayer() {
        this(null, AudioManager.STREAM_MUSIC);
    }

    /** A player of raw sound resources on the given audio stream (an AudioManager STREAM_ value). */
    public AudioPlayer(Context context, int streamType) {
        this.context = context;
        this.streamType = streamType;
    }

    /**
     * Plays the raw sound resource after delayMillis, at full level, replacing the sound played
     * before; onDone, if any, is told when it ends.
     */
    public void play(int soundResId, long delayMillis, final MediaPlayer.OnCompletionListener onDone) {
        cancelPending();
        handler.postDelayed(() -> {
            release();
            MediaPlayer player = null;
            try {
                player = new MediaPlayer();
                player.setAudioStreamType(streamType);
                setDataSource(context, player, "android.resource://" + context.getPackageName() + "/" + soundResId);
                player.setOnErrorListener(this);
                if (onDone != null) {
                    player.setOnCompletionListener(onDone);
                }
                player.prepare();
                mediaPlayer = player;
                applyLevel(FULL_LEVEL);
                player.start();
            } catch (IOException | RuntimeException e) {
                Ln.e("AudioPlayer", e, "Could not play sound %d", soundResId);
                if (player != null && player != mediaPlayer) {
                    player.release();
                }
            }
        }, delayMillis);
    }

    /** Stops and frees the player; a later play creates a new one. */
    public void release() {
        cancelPending();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** A content or resource URI is read through the context; anything else is a file path. */
    public static void setDataSource(Context context, MediaPlayer player, String source) throws IOException {
        if (source.startsWith("content:") || source.startsWith("android.resource:")) {
            player.setDataSource(context, Uri.parse(source));
        } else {
            player.setDataSource(new File(source).getAbsolutePath());
        }
    }

    /** Drops the fade steps not run yet. */
    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Moves the level by delta (kept within 0 and FULL_LEVEL) and applies it to the player. */
    public void changeVolume(int delta) {
        applyLevel(level + delta);
    }

    public void applyLevel(int newLevel) {
        level = Math.max(0, Math.min(FULL_LEVEL, newLevel));
        if (mediaPlayer != null) {
            float volume = level / (float) FULL_LEVEL;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void pause() {
        cancelPending();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Starts the paused sound again, fading in from silence over fadeDuration milliseconds. */
    public void resume(int fadeDuration) {
        if (mediaPlayer == null) {
            return;
        }
        cancelPending();
        if (fadeDuration <= 0) {
            applyLevel(FULL_LEVEL);
            mediaPlayer.start();
            return;
        }
        applyLevel(0);
        mediaPlayer.start();
        long stepDelay = fadeDuration / FADE_STEPS;
        for (int step = 1; step <= FADE_STEPS; step++) {
            final int stepLevel = FULL_LEVEL * step / FADE_STEPS;
            handler.postDelayed(() -> applyLevel(stepLevel), stepDelay * step);
        }
    }

    public void stop() {
        cancelPending();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /** A playback error resets the player; the next sound prepares it again. */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        cancelPending();
        player.reset();
        return true;
    }
}
