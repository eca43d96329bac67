package audio;

/**
 * Where a sound to play comes from. FilePath is a sound file on the device, named by its path.
 */
public abstract class AudioSource {

    public static final class FilePath extends AudioSource {
        public final String path;

        public FilePath(String path) {
            this.path = path;
        }
    }
}
