package sound;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class SoundManager {
    private final Object application;
    private final Object soundPool;
    private final Object soundEffectsEnabled;

    public SoundManager(Object application, Object soundPool, Object soundEffectsEnabled) {
        this.application = application;
        this.soundPool = soundPool;
        this.soundEffectsEnabled = soundEffectsEnabled;
    }
}

