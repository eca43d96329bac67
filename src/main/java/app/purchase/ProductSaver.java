/*
 * Caches a plan list in the web plan repository, either as a plain callback or as a mapping step
 * in a chain.
 */
package app.purchase;

import java.util.List;
import java.util.stream.Collectors;

import app.android.ResultMapper;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import co.sylavik.shared.billing.WebPlanRepository;

public final class ProductSaver implements Callback, ThrowingFunction {
    public final WebPlanRepository billing;

    public ProductSaver(WebPlanRepository billing) {
        this.billing = billing;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        this.billing.cachePlans(list);
    }

    /**
     * Caching happens before conversion, so the repository holds the raw list while the caller
     * gets each entry mapped by ResultMapper(9) into a new list.
     */
    @Override
    public Object apply3(Object obj) {
        List list = (List) obj;
        this.billing.cachePlans(list);
        return list.stream()
                .map(new ResultMapper(9))
                .collect(Collectors.toList());
    }
}
