package feed;

import app.circles.discover.CircleService;
import app.continuations.FeedApi;
import app.repository.RitualRepository;
import storage.PreferenceStore;

/**
 * Built by app.factories.ServiceFactory2 (case 17) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class FeedRepository {
    public final PreferenceStore preferenceStore;
    public final CircleService circleService;
    public final RitualRepository ritualRepository;
    public final FeedApi feedApi;

    public FeedRepository(PreferenceStore preferenceStore, CircleService circleService, RitualRepository ritualRepository, FeedApi feedApi) {
        this.preferenceStore = preferenceStore;
        this.circleService = circleService;
        this.ritualRepository = ritualRepository;
        this.feedApi = feedApi;
    }
}
