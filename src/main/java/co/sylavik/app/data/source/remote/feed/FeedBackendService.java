package co.sylavik.app.data.source.remote.feed;

import app.task.Task2;

import co.sylavik.shared.feature.common.feed.data.model.json.CreatePostRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.CreatePostResponseJson;
import co.sylavik.shared.feature.common.feed.data.model.json.FeedJoiningResponseJson;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinFeedsRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinedFeedJson;
import co.sylavik.shared.feature.common.feed.data.model.json.LeaveFeedsRequestJson;

import java.util.List;

/**
 * The feed backend's membership calls as app.flow.CircleRepository reaches them. Every call
 * answers inside a Task2.
 */
public interface FeedBackendService {
    /** One response per feed joined. */
    Task2<List<FeedJoiningResponseJson>> joinFeeds(JoinFeedsRequestJson joinFeedsRequestJson);

    Task2<List<JoinedFeedJson>> getJoinedCircleFeeds(int userId);

    Task2<Void> leaveFeeds(LeaveFeedsRequestJson leaveFeedsRequestJson);

    /** Creates a post; the answer carries the new post's id. */
    Task2<CreatePostResponseJson> createPost(CreatePostRequestJson createPostRequestJson);
}
