package app.content3;

import lookup.LookupResolver;
import app.storage2.FileStorage;

/**
 * Groups the content holder, links, file storage and lookup resolver; every field is fixed at
 * construction.
 */
public final class ContentBundle {
    public final ContentRefHolderAlt content;
    public final LinkPair links;
    public final FileStorage provider;
    public final LookupResolver timeline;

    public ContentBundle(ContentRefHolderAlt content, LinkPair links, FileStorage provider, LookupResolver timeline) {
        this.content = content;
        this.links = links;
        this.provider = provider;
        this.timeline = timeline;
    }
}
