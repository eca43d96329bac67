package images;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class ImageRequestFactory {
    private final Object remoteConfig;
    private final Object util;

    public ImageRequestFactory(Object remoteConfig, Object util) {
        this.remoteConfig = remoteConfig;
        this.util = util;
    }
}

