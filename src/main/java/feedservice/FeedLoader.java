package feedservice;

import app.feed3.FeedService;
import app.wiring3.DeeplinkAttachmentResolver;

/**
 * Built by app.repository.ServiceFactory (case 9) from the feed service and the deeplink
 * attachment resolver; no line of the program calls a member of it yet.
 */
public final class FeedLoader {
    public final FeedService feedService;
    public final DeeplinkAttachmentResolver attachmentResolver;

    public FeedLoader(FeedService feedService, DeeplinkAttachmentResolver attachmentResolver) {
        this.feedService = feedService;
        this.attachmentResolver = attachmentResolver;
    }
}
