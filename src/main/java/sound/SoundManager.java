package sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Handler;
import android.os.Looper;

import app.storage.BooleanPreference;
import audio.Releasable;
import co.sylavik.app.ui.views.AudioStreamType;
import kotlin.jvm.functions.Function0;

/**
 * Plays the app's short sound effects (raw resources) while the sound-effects setting is on.
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class SoundManager {
    private final Object application;
    private final Object soundPool;
    private final Object soundEffectsEnabled;
    /** Where the callers pick a random effect from. */
    public final SoundIds soundIds = new SoundIds();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The player of the last effect; null until the first one plays and after release(). */
    public Releasable player;

    public SoundManager(Object application, Object soundPool, Object soundEffectsEnabled) {
        this.application = application;
        this.soundPool = soundPool;
        this.soundEffectsEnabled = soundEffectsEnabled;
    }

    /**
     * Plays the raw sound resId after delayMs, unless sound effects are off. onDone (may be null)
     * runs once the sound has ended. A new sound replaces the one playing.
     */
    public void play(final int resId, long delayMs, final Function0<?> onDone) {
        if (soundEffectsEnabled instanceof BooleanPreference
                && Boolean.FALSE.equals(((BooleanPreference) soundEffectsEnabled).getValue())) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (player == null) {
                    player = new Releasable(AudioAttributes.CONTENT_TYPE_SONIFICATION,
                            AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioStreamType.MUSIC_PLAYER);
                }
                player.play((Context) application, new SoundSource.Raw(resId), false, onDone);
            }
        }, Math.max(0, delayMs));
    }

    /** Drops pending sounds and frees the player; a later play() starts a new one. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
