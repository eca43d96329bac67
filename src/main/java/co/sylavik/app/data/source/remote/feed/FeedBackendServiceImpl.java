/*
 * Carries out feed membership as circle membership on the BackendClient; a feed's id is its
 * circle's id. Each method runs its backend requests one after another inside
 * Task2.callInBackground. Callers get feed records built locally by joinedCircle, not the
 * backend's own replies.
 */
package co.sylavik.app.data.source.remote.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.task.Task2;

import co.sylavik.shared.data.source.remote.BackendClient;
import co.sylavik.shared.feature.common.feed.data.model.json.CreatePostRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.CreatePostResponseJson;
import co.sylavik.shared.feature.common.feed.data.model.json.FeedJoiningResponseJson;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinFeedsRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinedFeedJson;
import co.sylavik.shared.feature.common.feed.data.model.json.LeaveFeedsRequestJson;

/**
 * The feed memberships over the app's BackendClient: a circle's feed is the circle (its id names
 * it), joining and leaving are circles/{id}/members, the joined feeds are the circles that list
 * the user among their members.
 */
public final class FeedBackendServiceImpl implements FeedBackendService {
    /**
     * Used for its HTTP calls, its gson to read the request objects as JSON trees, and userId for
     * the signed-in user.
     */
    private final BackendClient client;

    public FeedBackendServiceImpl(BackendClient client) {
        this.client = client;
    }

    @Override
    public Task2<List<FeedJoiningResponseJson>> joinFeeds(JoinFeedsRequestJson joinFeedsRequestJson) {
        return Task2.callInBackground(() -> {
            List<FeedJoiningResponseJson> joined = new ArrayList<>();
            // The join request is read as a JSON tree: its "feeds" array holds objects whose
            // "feedId" names the circle.
            for (JsonElement feed : client.gson.toJsonTree(joinFeedsRequestJson).getAsJsonObject().getAsJsonArray("feeds")) {
                String id = feed.getAsJsonObject().get("feedId").getAsString();
                // Joins are sent one at a time; if one fails, the task fails and no earlier join
                // is undone.
                client.post("circles/" + id + "/members", null, JsonObject.class);
                joined.add(client.gson.fromJson(joinedCircle(id), FeedJoiningResponseJson.class));
            }
            return joined;
        });
    }

    @Override
    public Task2<List<JoinedFeedJson>> getJoinedCircleFeeds(int userId) {
        return Task2.callInBackground(() -> {
            List<JoinedFeedJson> joined = new ArrayList<>();
            // Membership is checked against the signed-in user from the client; when that is null,
            // no circle matches and the list is empty.
            String me = client.userId.get();
            for (JsonElement circle : client.<JsonArray>get("circles", JsonArray.class)) {
                JsonArray members = circle.getAsJsonObject().getAsJsonArray("members");
                if (me != null && members != null && members.contains(new com.google.gson.JsonPrimitive(me))) {
                    joined.add(client.gson.fromJson(joinedCircle(circle.getAsJsonObject().get("id").getAsString()), JoinedFeedJson.class));
                }
            }
            return joined;
        });
    }

    /** A joined circle's feed: the circle's id names it and its notifications' topic. */
    private static JsonObject joinedCircle(String id) {
        // The same three-field object is decoded into both FeedJoiningResponseJson and
        // JoinedFeedJson, so both types read name, type and topic.
        JsonObject feed = new JsonObject();
        feed.addProperty("name", id);
        feed.addProperty("type", "CIRCLE");
        feed.addProperty("topic", id);
        return feed;
    }

    @Override
    public Task2<Void> leaveFeeds(LeaveFeedsRequestJson leaveFeedsRequestJson) {
        return Task2.callInBackground(() -> {
            // Unlike a join request, the leave request's "feeds" array holds plain id strings.
            for (JsonElement feedId : client.gson.toJsonTree(leaveFeedsRequestJson).getAsJsonObject().getAsJsonArray("feeds")) {
                client.delete("circles/" + feedId.getAsString() + "/members");
            }
            return null;
        });
    }

    @Override
    public Task2<CreatePostResponseJson> createPost(CreatePostRequestJson createPostRequestJson) {
        // The request object goes to the backend as is, and the backend's reply is decoded as the
        // response, including the new post's id.
        return Task2.callInBackground(() -> client.post("posts", createPostRequestJson, CreatePostResponseJson.class));
    }
}
