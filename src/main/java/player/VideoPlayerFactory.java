package player;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class VideoPlayerFactory {
    private final Object context;
    private final Object mediaCache;

    public VideoPlayerFactory(Object context, Object mediaCache) {
        this.context = context;
        this.mediaCache = mediaCache;
    }
}

