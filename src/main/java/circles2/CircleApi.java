/*
 * Declares the asynchronous backend calls for circles and feeds: creating, updating, fetching and
 * deleting a circle, looking up circle entries, paging through joined feeds, and joining or
 * leaving feeds. Each call returns a Task2 carrying a typed JSON result, a raw String for a
 * fetched circle, or a GarviDexModel where no body is mapped.
 */
package circles2;

import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;
import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleRequestJson;
import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleResponseJson;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleRequestJson;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleResponseJson;
import co.sylavik.shared.feature.common.feed.data.model.json.FeedJoiningResponseJson;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinFeedsRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinedFeedJson;
import co.sylavik.shared.feature.common.feed.data.model.json.LeaveFeedsRequestJson;

import java.util.Collection;
import java.util.List;

import app.task.Task2;
import app.functional.GarviDexModel;

public interface CircleApi {
    Task2<CreateCircleResponseJson> createCircle(CreateCircleRequestJson createCircleRequestJson);

    Task2<GarviDexModel> deleteCircle(String circleId);

    Task2<String> fetchCircle(String circleId);

    /**
     * Entries are looked up by a collection of query values and restricted to one circle type.
     */
    Task2<List<CircleEntryBackendJson>> fetchCircleEntries(Collection<String> query, CircleEntryBackendJson.CircleType type);

    /**
     * Joined feeds come back one page at a time, chosen by the page number.
     */
    Task2<List<JoinedFeedJson>> fetchJoinedFeeds(int page);

    Task2<List<FeedJoiningResponseJson>> joinFeeds(JoinFeedsRequestJson joinFeedsRequestJson);

    Task2<GarviDexModel> leaveFeeds(LeaveFeedsRequestJson leaveFeedsRequestJson);

    Task2<UpdateCircleResponseJson> updateCircle(String circleId, UpdateCircleRequestJson updateCircleRequestJson);
}
