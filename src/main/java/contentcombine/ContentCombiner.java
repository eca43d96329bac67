package contentcombine;

import contentsource.ContentSource;

/**
 * Combines a content source with a filter; app.wiring3.ServiceFactory (case 10) builds it, and no
 * line of the program calls a member of it yet.
 */
public final class ContentCombiner {
    public final ContentSource contentSource;
    public final ContentFilter contentFilter;

    public ContentCombiner(ContentSource contentSource, ContentFilter contentFilter) {
        this.contentSource = contentSource;
        this.contentFilter = contentFilter;
    }
}
