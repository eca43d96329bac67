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
    public Releasable releasable;
    /** The sound-effects setting. */
    public final Preferences preferences = new Preferences();
    /** Plays a row of effects one after another. */
    public final Player player = new Player();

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
        if (!preferences.isEnabled()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playNow(resId, onDone);
            }
        }, Math.max(0, delayMs));
    }

    private void playNow(int resId, Function0<?> onDone) {
        if (releasable == null) {
            releasable = new Releasable(AudioAttributes.CONTENT_TYPE_SONIFICATION,
                    AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioStreamType.MUSIC_PLAYER);
        }
        releasable.play((Context) application, new SoundSource.Raw(resId), false, onDone);
    }

    /** The sound-effects setting: on unless it is set to false. */
    public final class Preferences {
        public boolean isEnabled() {
            return !(soundEffectsEnabled instanceof BooleanPreference
                    && Boolean.FALSE.equals(((BooleanPreference) soundEffectsEnabled).getValue()));
        }
    }

    /** Plays raw sounds in a row: each starts when the one before has ended. */
    public final class Player {
        public void playSounds(int[] resIds) {
            playFrom(resIds, 0);
        }

        private void playFrom(final int[] resIds, final int index) {
            if (index >= resIds.length) {
                return;
            }
            playNow(resIds[index], () -> {
                playFrom(resIds, index + 1);
                return kotlin.Unit.INSTANCE;
            });
        }

        /** Stops the effect playing and frees its player; the next sound makes a new one. */
        public void release() {
            if (releasable != null) {
                releasable.release();
                releasable = null;
            }
        }
    }

    /** Drops pending sounds and frees the player; a later play() starts a new one. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        player.release();
    }
}
