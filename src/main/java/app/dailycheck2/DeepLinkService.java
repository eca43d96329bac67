/*
 * Declares building a Firebase Dynamic Link asynchronously from link parameters, and a synchronous
 * image download that can throw ApiException. DeepLinkParams bundles required link, title,
 * description, domain and UTM values with an optional image URL and campaign.
 */
package app.dailycheck2;

import co.sylavik.shared.config.share.model.UtmParams;
import co.sylavik.shared.data.source.remote.ApiException;
import app.task.Task2;

import java.util.Optional;

public interface DeepLinkService {

    abstract class DeepLinkParams {
        public abstract Optional<String> imageUrl();

        public abstract String link();

        public abstract String title();

        public abstract String description();

        public abstract Optional<String> campaign();

        public abstract String domain();

        public abstract UtmParams utmParams();
    }

    Task2<String> buildFirebaseDynamicLink(DeepLinkParams parameters);

    Optional<String> downloadImage(String imageUrl) throws ApiException;
}
