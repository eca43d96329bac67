package deeplinks;

import app.task.Task2;

import co.sylavik.shared.config.share.model.UtmParams;
import co.sylavik.shared.data.source.remote.ApiException;

import java.util.Optional;

/**
 * Builds the short links that a share carries, and gets the share's picture into the cache
 * folder. DeepLinkHandlerManagerImpl does it through Firebase Dynamic Links.
 */
public interface DeepLinkHandlerManager {

    /** What a share's dynamic link is built from. */
    abstract class DeepLinkParams {
        /** The link that the app opens. */
        public abstract String campaign();

        /** The link that a device without the app is sent to (store or tracker link). */
        public abstract Optional<String> trackerLink();

        /** The link that a desktop browser is sent to, when there is one. */
        public abstract Optional<String> desktopFallbackLink();

        public abstract UtmParams utmParams();

        /** The social preview's picture ("si"), title ("st") and description ("sd"). */
        public abstract String link();

        public abstract String packageName();

        public abstract String title();
    }

    Task2<String> buildFirebaseDynamicLink(DeepLinkParams params);

    Optional<String> downloadImage(String url) throws ApiException;
}
