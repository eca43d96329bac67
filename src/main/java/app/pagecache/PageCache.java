/*
 * Accumulates paged results. addPage appends one page's items, stores the cursor for the next
 * request and wraps the latest page with its type. hasMorePages decides from that latest page
 * whether to fetch again, and reset clears everything.
 */
package app.pagecache;

import contentwrap.WrappedItem;

import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.List;

public final class PageCache {

    public ArrayList results;
    public WrappedItem pageResult;
    public String nextCursor;
    public int pageSize;
    public int pageCount;

    public PageCache(int pageSize) {
        this.pageSize = pageSize;
        results = new ArrayList();
        pageCount = 0;
    }

    public final boolean hasMorePages() {
        // Before any addPage, and right after reset, there is no payload, so this returns false.
        // For the size branch, with pageSize 2 and a nonzero type, 80 stored items give true.
        if (pageResult == null || pageResult.payload == null) {
            return false;
        }

        // type 0, or the stored results reached 40 items per page of the limit
        return pageResult.type == 0 || pageSize > 0 && results.size() >= 40 * pageSize;
    }

    public final void reset() {
        results = new ArrayList();
        pageCount = 0;
        nextCursor = null;
        pageResult = new WrappedItem(null, 0);
    }

    public final void addPage(int type, String nextCursor, List pageResult) {
        // A null pageResult throws NullPointerException here.
        if (pageResult.size() > 40) {
            RuntimeAssert.crashInDebug(
                    "Attempt to save page results with size: "
                            + pageResult.size()
                            + " while page size is set to: 40");
        }
        this.pageResult = new WrappedItem(pageResult, type);
        this.nextCursor = nextCursor;
        this.results.addAll(pageResult);
        pageCount++;
    }
}
