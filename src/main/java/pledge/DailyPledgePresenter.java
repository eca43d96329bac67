/*
 * Keeps the four dependencies the component passes in, in constructor order; no method shown reads
 * them, so building it has no effect beyond holding them.
 */
package pledge;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class DailyPledgePresenter {
    private final Object circlesApi;
    private final Object pledgeStore;
    private final Object cache;
    private final Object pledgeRepository;

    public DailyPledgePresenter(Object circlesApi, Object pledgeStore, Object cache, Object pledgeRepository) {
        this.circlesApi = circlesApi;
        this.pledgeStore = pledgeStore;
        this.cache = cache;
        this.pledgeRepository = pledgeRepository;
    }
}

