package dynamiclink;

import app.feed3.FeedService;
import app.wiring3.DeeplinkAttachmentResolver;

/**
 * Turns the attachment of a shared short link into the attachment the feed shows: the link's
 * attachment is fetched through the feed service, then resolved through the deep-link attachment
 * resolver.
 */
public final class DynamicLinkProcessor {

    public final DeeplinkAttachmentResolver attachmentResolver;
    public final FeedService store;

    public DynamicLinkProcessor(DeeplinkAttachmentResolver attachmentResolver, FeedService store) {
        this.attachmentResolver = attachmentResolver;
        this.store = store;
    }
}
