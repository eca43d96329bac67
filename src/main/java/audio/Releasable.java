package audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import co.sylavik.app.ui.views.AudioStreamType;
import co.sylavik.shared.Ln;

import kotlin.jvm.functions.Function0;

import sound.SoundSource;

/**
 * A MediaPlayer that plays one sound with volume fades, for the alarm klaxon and short effects.
 * The volume is a percentage (0 to 100) of the player's maximum volume. The player must be
 * released when it is no longer used.
 */
public class Releasable {
    private static final String TAG = "Releasable";
    private static final int FADE_STEPS = 10;
    /** The volume, in percent, of a ducked sound. */
    public static final int DUCKED_VOLUME = 20;

    /**
     * Told once when the sound ends by itself or fails; cleared before a release that should stay
     * silent.
     */
    public interface Listener {
        void onCompletion(int reason, Releasable player);
    }

    public static final int REASON_COMPLETED = 0;
    public static final int REASON_ERROR = 1;

    public final int contentType;
    public final int usage;
    public final float maxVolume;
    public final AudioStreamType streamType;
    public Listener listener;
    /** Runs each time the prepared sound has played to its end. */
    public Function0<?> onCompletionListener;
    /** Told the position of the prepared sound while it plays. */
    public ProgressListener progressListener;
    public MediaPlayer mediaPlayer;
    private boolean preparing;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int volume = 100;
    private int volumeBeforeMute = 100;
    private Runnable pendingFade;

    public Releasable(int contentType, int usage, float maxVolume, AudioStreamType streamType) {
        this.contentType = contentType;
        this.usage = usage;
        this.maxVolume = maxVolume;
        this.streamType = streamType;
    }

    public Releasable(int contentType, int usage, AudioStreamType streamType) {
        this(contentType, usage, 1.0f, streamType);
    }

    /**
     * Plays the source from its start. onDone runs once the sound has ended or failed; a looping
     * sound only ends by failing.
     */
    public void play(Context context, SoundSource source, boolean loop, final Function0<?> onDone) {
        release();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(contentType)
                .setUsage(usage)
                .build());
        player.setLooping(loop);
        player.setOnCompletionListener(mp -> finish(REASON_COMPLETED, onDone));
        player.setOnErrorListener((mp, what, extra) -> {
            Ln.e(TAG, "playback error what=%d extra=%d", what, extra);
            finish(REASON_ERROR, onDone);
            return true;
        });
        player.setOnPreparedListener(mp -> {
            applyVolume(volume);
            mp.start();
        });
        try {
            source.setDataSource(context, player);
            player.prepareAsync();
        } catch (Exception e) {
            Ln.e(TAG, e, "failed to play sound");
            finish(REASON_ERROR, onDone);
        }
    }

    /**
     * Loads the source without starting it; play starts it. onPrepared runs once it is ready.
     * While it loads, isPreparing is true.
     */
    public void prepare(Context context, SoundSource source, boolean loop, final Function0<?> onPrepared) {
        release();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        preparing = true;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(contentType)
                .setUsage(usage)
                .build());
        player.setLooping(loop);
        player.setOnCompletionListener(mp -> {
            stopProgress();
            if (onCompletionListener != null) {
                onCompletionListener.invoke();
            }
            finish(REASON_COMPLETED, null);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Ln.e(TAG, "playback error what=%d extra=%d", what, extra);
            preparing = false;
            stopProgress();
            finish(REASON_ERROR, null);
            return true;
        });
        player.setOnPreparedListener(mp -> {
            preparing = false;
            if (onPrepared != null) {
                onPrepared.invoke();
            }
        });
        try {
            source.setDataSource(context, player);
            player.prepareAsync();
        } catch (Exception e) {
            Ln.e(TAG, e, "failed to prepare sound");
            preparing = false;
            finish(REASON_ERROR, null);
        }
    }

    public boolean isPreparing() {
        return preparing;
    }

    /** True once release() has freed the player and until play or prepare loads a sound again. */
    public boolean isReleased() {
        return mediaPlayer == null;
    }

    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) {
                return;
            }
            ProgressListener current = progressListener;
            if (current != null) {
                int position = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                current.onProgressChanged(duration > 0 ? position / (float) duration : 0f, position, duration);
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    /** Milliseconds between two progress reports while playing. */
    private static final long PROGRESS_INTERVAL = 100;

    private void stopProgress() {
        handler.removeCallbacks(progressUpdate);
    }

    private void finish(int reason, Function0<?> onDone) {
        if (onDone != null) {
            onDone.invoke();
        }
        Listener current = listener;
        if (current != null) {
            current.onCompletion(reason, this);
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Plays the loaded sound again from positionMs; nothing happens while none is loaded. */
    public void playFrom(int positionMs) {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.seekTo(positionMs);
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            Ln.w(TAG, "playFrom in wrong state");
        }
    }

    public int getVolume() {
        return volume;
    }

    /**
     * Moves the volume to the given percentage, in steps over fadeDuration milliseconds.
     */
    public void setVolume(int target, int fadeDuration) {
        fadeTo(Math.max(0, Math.min(100, target)), fadeDuration, null);
    }

    public void adjustVolume(int delta) {
        setVolume(volume + delta, 0);
    }

    public void muteWithFade(int fadeDuration) {
        volumeBeforeMute = volume;
        setVolume(0, fadeDuration);
    }

    public void unmuteWithFade(int fadeDuration) {
        setVolume(volumeBeforeMute, fadeDuration);
    }

    /**
     * Fades to silence and then pauses the sound.
     */
    public void fadeOut(int fadeDuration) {
        fadeTo(0, fadeDuration, () -> {
            if (isPlaying()) {
                mediaPlayer.pause();
            }
        });
    }

    /**
     * Fades to silence and then pauses the sound; play or playDucked starts it again where it
     * stopped.
     */
    public void pause(int fadeDuration) {
        fadeOut(fadeDuration);
    }

    /**
     * Starts (or restarts after a pause) the prepared sound, fading in from silence to the full
     * volume.
     */
    public void play(int fadeDuration) {
        start(0, 100, fadeDuration);
    }

    /**
     * Like play, but the sound fades in from startVolume to the ducked volume only.
     */
    public void playDucked(int fadeDuration, int startVolume) {
        start(startVolume, DUCKED_VOLUME, fadeDuration);
    }

    /** Lowers a playing sound to the ducked volume, e.g. while another app speaks. */
    public void duck(int fadeDuration) {
        setVolume(DUCKED_VOLUME, fadeDuration);
    }

    /** Brings a ducked sound back to the full volume. */
    public void unduck(int fadeDuration) {
        setVolume(100, fadeDuration);
    }

    private void start(int startVolume, int target, int fadeDuration) {
        if (mediaPlayer == null) {
            return;
        }
        applyVolume(startVolume);
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            Ln.w(TAG, "start in wrong state");
            return;
        }
        stopProgress();
        handler.post(progressUpdate);
        setVolume(target, fadeDuration);
    }

    /**
     * Fades to silence and then stops the sound.
     */
    public void stop(int fadeDuration) {
        fadeTo(0, fadeDuration, () -> {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    Ln.w(TAG, "stop in wrong state");
                }
            }
        });
    }

    /** Fades to silence over fadeDuration ms, then releases the player. */
    public void release(int fadeDuration) {
        final int restoreVolume = volume;
        fadeTo(0, fadeDuration, () -> {
            release();
            volume = restoreVolume;
        });
    }

    public void release() {
        stopProgress();
        preparing = false;
        if (pendingFade != null) {
            handler.removeCallbacks(pendingFade);
            pendingFade = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void fadeTo(final int target, int fadeDuration, final Runnable after) {
        if (pendingFade != null) {
            handler.removeCallbacks(pendingFade);
            pendingFade = null;
        }
        if (fadeDuration <= 0 || mediaPlayer == null) {
            applyVolume(target);
            if (after != null) {
                after.run();
            }
            return;
        }
        final int start = volume;
        final long stepDelay = Math.max(1, fadeDuration / FADE_STEPS);
        pendingFade = new Runnable() {
            int step = 0;

            @Override
            public void run() {
                step++;
                applyVolume(start + (target - start) * step / FADE_STEPS);
                if (step < FADE_STEPS) {
                    handler.postDelayed(this, stepDelay);
                } else {
                    pendingFade = null;
                    if (after != null) {
                        after.run();
                    }
                }
            }
        };
        handler.postDelayed(pendingFade, stepDelay);
    }

    private void applyVolume(int percent) {
        volume = percent;
        if (mediaPlayer != null) {
            float level = maxVolume * percent / 100f;
            try {
                mediaPlayer.setVolume(level, level);
            } catch (IllegalStateException e) {
                Ln.w(TAG, "setVolume in wrong state");
            }
        }
    }
}
