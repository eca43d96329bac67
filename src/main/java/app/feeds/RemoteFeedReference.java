package app.feeds;

import feed.FeedId;

/**
 * A feed the onboarding points at that lives only on the backend: OnboardingContentDownloadCallable
 * downloads it by its feedId through the feed repository.
 */
public class RemoteFeedReference extends FeedId {
    public final String feedId;

    public RemoteFeedReference(String feedId) {
        super(feedId);
        this.feedId = feedId;
    }
}
