package subscription.restore;

import co.sylavik.shared.data.source.remote.model.functionapi.WebSubscription;

/**
 * What a purchase restore found on each side: the web subscription from the backend and the
 * store's subscription. A state is 0 when that side was not asked, 1 when it has no active
 * subscription, 2 when it has one and 3 when asking it failed. restoreCount is the restorer's
 * count when the state was made.
 */
public final class SubscriptionState<STORE_SUB> {
    public final int webState;
    public final WebSubscription webSubscription;
    public final int storeState;
    public final STORE_SUB storeSubscription;
    public final int restoreCount;

    public SubscriptionState(Builder<STORE_SUB> builder) {
        this.webState = builder.webState;
        this.webSubscription = builder.webSubscription;
        this.storeState = builder.storeState;
        this.storeSubscription = builder.storeSubscription;
        this.restoreCount = builder.restoreCount;
    }

    /** Filled by the fetch steps, then turned into a SubscriptionState. */
    public static final class Builder<STORE_SUB> {
        public int webState;
        public WebSubscription webSubscription;
        public int storeState;
        public STORE_SUB storeSubscription;
        public int restoreCount;
    }
}
