package audio;

import media.MediaPlayerFactory;
import storage.PreferenceStore;

/**
 * Built by app.factories.ServiceFactory2 (case 11) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class AudioRepository {
    public final AudioStorage audioStorage;
    public final AudioDownloader audioDownloader;
    public final PreferenceStore preferenceStore;
    public final MediaPlayerFactory mediaPlayerFactory;

    public AudioRepository(AudioStorage audioStorage, AudioDownloader audioDownloader, PreferenceStore preferenceStore, MediaPlayerFactory mediaPlayerFactory) {
        this.audioStorage = audioStorage;
        this.audioDownloader = audioDownloader;
        this.preferenceStore = preferenceStore;
        this.mediaPlayerFactory = mediaPlayerFactory;
    }
}
