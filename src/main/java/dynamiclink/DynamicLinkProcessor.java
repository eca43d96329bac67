package dynamiclink;

import app.wiring3.DeeplinkAttachmentResolver;

/**
 * Turns the attachment of a shared short link into the attachment the feed shows, through the
 * deep-link attachment resolver.
 */
public final class DynamicLinkProcessor {

    public final DeeplinkAttachmentResolver attachmentResolver;

    public DynamicLinkProcessor(DeeplinkAttachmentResolver attachmentResolver) {
        this.attachmentResolver = attachmentResolver;
    }
}
