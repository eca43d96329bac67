package app.challenge.share;

import sharing.EditorialShareConfig;
import sharing.FeedTopBarShareConfig;
import sharing.HomeCardShareConfig;
import sharing.ShareDeepLinkConfig;

/**
 * Share configs for each entry point, looked up by a string key.
 */
public interface ShareLookup {
    HomeCardShareConfig shareFromHomeCard(String str);

    EditorialShareConfig shareFromEditorial(String str);

    ShareDeepLinkConfig shareAfterSubscribed(String str);

    FeedTopBarShareConfig shareFromDiscussionTopBar(String str);
}
