package pledgestore;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class PledgeRepository {
    private final Object feedApi;
    private final Object currentUser;
    private final Object analytics;
    private final Object pledgeMapper;

    public PledgeRepository(Object feedApi, Object currentUser, Object analytics, Object pledgeMapper) {
        this.feedApi = feedApi;
        this.currentUser = currentUser;
        this.analytics = analytics;
        this.pledgeMapper = pledgeMapper;
    }
}

