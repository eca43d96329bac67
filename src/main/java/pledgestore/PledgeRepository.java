package pledgestore;

import app.feed4.FeedRepository;
import app.task.Task;

import java.util.Optional;

import content.ContentItem;

/**
 * The daily pledges (app.repository.AppComponent.dailyPledgeRepository): a today section's pledge
 * is the feed post whose id is the section's id (the post the daily pledge sync,
 * app.today.sections.ContentFetcher, fetches under that id).
 */
public class PledgeRepository {
    private final FeedRepository feedApi;

    public PledgeRepository(FeedRepository feedApi) {
        this.feedApi = feedApi;
    }

    /** The stored pledge post of the section, empty when it is not stored. */
    public Task<Optional<ContentItem>> getBySectionId(String sectionId) {
        return feedApi.findLocalPost(sectionId);
    }
}
