package sharing;

import co.sylavik.shared.util.RuntimeAssert;

import app.share3.ShareDeepLinks;
import livefeed.LiveFeed;

import java.net.URLEncoder;

import javax.annotation.Nullable;

/**
 * Represents a sharing deep link.
 * If shareDeepLink is null, the default app deep link will be used.
 */
public final class ChallengeShareDeepLink {

    @Nullable
    public final String shareDeepLink;

    public ChallengeShareDeepLink(@Nullable String shareDeepLink) {
        this.shareDeepLink = shareDeepLink;
    }

    /**
     * The form compiled Kotlin callers use for a default argument: bit 1 of defaults set means
     * the link is left out (the default app deep link).
     */
    public ChallengeShareDeepLink(@Nullable String shareDeepLink, int defaults) {
        this((defaults & 1) != 0 ? null : shareDeepLink);
    }

    /**
     * With a custom link, every {{FEED_ID}} is replaced with the URL-encoded feed id. Without one,
     * the app's default live challenge link is built.
     */
    public String buildDeepLink(LiveFeed liveFeed) {
        if (shareDeepLink != null) {
            String feedId = liveFeed.getId();
            try {
                feedId = URLEncoder.encode(feedId, "UTF-8");
            } catch (Exception e) {
                // If encoding throws, the raw id is substituted.
                RuntimeAssert.crashInDebug(e,"Cannot encode feedId: %s", feedId);
            }
            return shareDeepLink.replace("{{FEED_ID}}", feedId);
        } else {
            return ShareDeepLinks.solneZoDeepLink(liveFeed);
        }
    }

    @Override
    public String toString() {
        return "ChallengeShareDeepLink{shareDeepLink='" + shareDeepLink + "'}";
    }
}
