package paging;

import app.pagecache.PageCache;

/**
 * The page loader of a paged feed: it reads the feed presenter's page cache (the same instance the
 * presenter resets and fills) and is bound to the view that shows the pages once a page is shown.
 */
public final class PictureSource {
    public final PageCache pageCache;
    public Object view;

    public PictureSource(PageCache pageCache) {
        this.pageCache = pageCache;
    }

    /** Binds the loader to the view showing the pages; it stays bound until bound again. */
    public void bind(Object view) {
        this.view = view;
    }
}
