/*
 * Serves web plans as ProductDetails through an in-memory cache keyed by plan code, loading from
 * PlanRemoteApi when the cache cannot answer. fetchProducts filters the requested IDs, resolves
 * them through fetchPlansByIds, stores the plans with ProductSaver and then continues into a
 * further task step. fetchAllPlans loads the full remote list only while the cache is empty.
 * fetchPlansByIds answers from the cache only when it holds every requested ID, and otherwise asks
 * the remote API for one plan or for the whole list.
 */
package co.sylavik.shared.billing;

import co.sylavik.shared.data.WebPlanJson;
import co.sylavik.shared.data.source.remote.PlanRemoteApi;
import co.sylavik.shared.operation.OperationScheduler;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import app.functional.GarviDexModel;
import app.content4.TaskContinuation;
import app.onboarding.ConditionFilter;
import app.purchase.PlanFetchTask;
import app.purchase.ProductSaver;
import app.purchase.SkuMatcher;
import app.purchase.TabListFunction;
import app.storage.UserStorage;
import app.task.Task2;
import profile.adapter.ClickRunnable;

import app.decoration.MixedActionDispatcher;

public final class WebPlanRepository implements PurchaseManager.ProductFetcher {

    /**
     * Maps plan code to plan. Entries are only ever added, never replaced: cachePlans keeps the
     * first plan seen for a code.
     */
    public final HashMap<String, WebPlanJson> plansByCode = new HashMap();
    public final PlanRemoteApi remoteSource;
    public final SkuMatcher planRequester;
    public final OperationScheduler operationRunner;
    public final UserStorage planService;
    public final Object plansLock = new Object();

    @Override
    public final Task2<List<ProductDetails>> fetchProducts(List<String> productIDs) {
        // Passes true for bypassCache, which only affects the remote call; if the cache already
        // holds every filtered ID, the cached plans are returned anyway.
        List<String> productIds = productIDs.stream().filter(new ConditionFilter(this, 3)).collect(Collectors.toList());
        return fetchPlansByIds(productIds, true)
                .onSuccess(new ProductSaver(this))
                .onSuccessTask(new TaskContinuation(5, this, productIds));
    }

    public WebPlanRepository(PlanRemoteApi remoteSource,
                             UserStorage planService,
                             OperationScheduler operationRunner,
                             SkuMatcher planRequester) {
        this.remoteSource = remoteSource;
        this.planService = planService;
        this.operationRunner = operationRunner;
        this.planRequester = planRequester;
    }

    /** Whether a plan is cached under the code. */
    public final boolean hasPlan(String code) {
        return this.plansByCode.containsKey(code);
    }

    /**
     * With a duplicate code, the entry already in the map wins. For example, caching [A1, A2],
     * where both have code "A", keeps A1.
     */
    public final void cachePlans(List<WebPlanJson> plans) {
        for (WebPlanJson plan : plans) {
            if (!this.plansByCode.containsKey(plan.getCode())) {
                this.plansByCode.put(plan.getCode(), plan);
            }
        }
    }

    public final Task2<GarviDexModel> fetchAllPlans() {
        // The remote list is requested only while the cache is empty. Otherwise the call completes
        // at once with GarviDexModel.INSTANCE.
        if (this.plansByCode.isEmpty()) {
            // The block is empty, so it only waits until any thread holding plansLock has released
            // it, and then returns. The lock is not held during the remote call.
            synchronized (this.plansLock) {
            }
            // Asks for the full list with bypassCache false, saves the results, runs the
            // completion step, and discards the value so the task's type matches the cached
            // branch.
            return this.remoteSource.getPlans(false)
                    .onSuccess(new ProductSaver(this))
                    .whenComplete(new ClickRunnable(this, 8))
                    .makeVoid();
        }
        return Task2.forResult(GarviDexModel.INSTANCE);
    }

    public final Task2<List<WebPlanJson>> fetchPlansByIds(List<String> productIds, boolean bypassCache) {
        List<WebPlanJson> cachedPlans;
        // A cache hit needs every requested ID present. For example, with {A, B} cached, a request
        // for [A] returns plan A, while a request for [A, C] goes to the remote API. Cached plans
        // come back in map order, not request order, and each appears once even if its ID was
        // requested twice.
        if (this.plansByCode.keySet().containsAll(productIds)) {
            cachedPlans = new ArrayList<>(
                    Maps.filterKeys(plansByCode, productIds::contains).values()
            );
        } else {
            cachedPlans = Collections.emptyList();
        }
        // An empty productIds list also lands here: containsAll on an empty list is true, but the
        // filtered result is empty. Since its size is 0, not 1, it takes the full-list branch
        // below.
        if (cachedPlans.isEmpty()) {
            // A single missing ID is fetched on its own; the follow-up steps receive the requested
            // IDs and the bypassCache flag.
            if (productIds.size() == 1) {
                return this.remoteSource.getPlan(productIds.get(0), bypassCache)
                        .onSuccess(new MixedActionDispatcher(14))
                        .onSuccessTask(new PlanFetchTask(this, productIds, bypassCache));
            }
            // Two or more IDs, or none, fetch the whole remote list, which TabListFunction then
            // maps using the requested IDs.
            return this.remoteSource.getPlans(bypassCache)
                    .map(new TabListFunction(productIds, 0));
        }
        return Task2.forResult(cachedPlans);
    }

}
