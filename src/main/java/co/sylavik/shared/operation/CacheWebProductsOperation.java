/*
 * A queued operation that waits for WebPlanRepository to fetch all plans, at NORMAL priority, and
 * retries on ApiException. It has no persisted state, so all instances are equal and share hash 0,
 * which makes any two of them duplicates.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

public class CacheWebProductsOperation extends Operation {

    /**
     * Transient and null until setWebProductDataSource runs; call() needs it.
     */
    private transient WebPlanRepository webProductDataSource;

    @Override
    public void call() throws Exception {
        CollectionUtils.awaitResult(webProductDataSource.fetchAllPlans());
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    public void setWebProductDataSource(WebPlanRepository webProductDataSource) {
        this.webProductDataSource = webProductDataSource;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheWebProductsOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "CacheWebProductsOperation{}";
    }
}
