/*
 * Implements the circles calls on the shared BackendClient, each inside Task2.callInBackground.
 * Listing fetches every circle and filters them on the device by id and type. Create and update
 * wrap the saved circle the backend returns in their response objects, and create also builds an
 * enrollment in a feed named after the new circle's id. Delete answers the shared GarviDexModel
 * instance, and the cover upload URL comes from a POST with no body.
 */
package co.sylavik.app.data.source.remote;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.functional.GarviDexModel;
import app.task.Task2;

import co.sylavik.shared.data.source.remote.BackendClient;
import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;
import co.sylavik.shared.feature.circles.config.data.model.CirclesListBackendJson;
import co.sylavik.shared.feature.circles.createcircle.model.CircleCoverUploadUrlResponseJson;
import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleRequestJson;
import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleResponseJson;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleRequestJson;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleResponseJson;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinedFeedJson;

/**
 * The circles backend over the app's BackendClient (circles/...): the backend answers the circle
 * itself, which becomes the response's circle; a created circle's maker is enrolled in its feed
 * (the circle's id names the feed and its messages' topic).
 */
public final class CirclesServiceImpl implements CirclesService {
    private final BackendClient client;

    public CirclesServiceImpl(BackendClient client) {
        this.client = client;
    }

    @Override
    public Task2<CirclesListBackendJson> getCircles(String ids, String type) {
        return Task2.callInBackground(() -> {
            // A null or empty ids string means no id filter. Otherwise the string is split on
            // commas without trimming, so "a,b" keeps circles a and b, but "a, b" looks for " b".
            List<String> wanted = ids == null || ids.isEmpty() ? null : Arrays.asList(ids.split(","));
            // The whole list is always fetched; both filters run locally once it arrives.
            CircleEntryBackendJson[] all = client.get("circles", CircleEntryBackendJson[].class);
            CirclesListBackendJson list = new CirclesListBackendJson();
            list.circles = new ArrayList<>();
            for (CircleEntryBackendJson circle : all) {
                // A circle passes when its id is wanted and, in addition, no type was asked for,
                // the circle has no type, or its type's enum name equals type exactly. Circles
                // with a null type therefore pass every type filter.
                if ((wanted == null || wanted.contains(circle.getId()))
                        && (type == null || circle.type == null || circle.type.name().equals(type))) {
                    list.circles.add(circle);
                }
            }
            return list;
        });
    }

    @Override
    public Task2<CreateCircleResponseJson> createCircle(CreateCircleRequestJson createCircleRequestJson) {
        return Task2.callInBackground(() -> {
            CreateCircleResponseJson response = new CreateCircleResponseJson();
            // The returned circle must be non-null, since its id is read on the next lines.
            response.circle = client.post("circles", createCircleRequestJson, CircleEntryBackendJson.class);
            // The enrollment is assembled locally rather than asked of the backend. Name and topic
            // both take the circle's id, type is the fixed CIRCLE, and the client's Gson maps the
            // object to JoinedFeedJson.
            JsonObject enroll = new JsonObject();
            enroll.addProperty("name", response.circle.getId());
            enroll.addProperty("type", "CIRCLE");
            enroll.addProperty("topic", response.circle.getId());
            response.enroll = client.gson.fromJson(enroll, JoinedFeedJson.class);
            return response;
        });
    }

    @Override
    public Task2<UpdateCircleResponseJson> updateCircle(String circleId, UpdateCircleRequestJson updateCircleRequestJson) {
        return Task2.callInBackground(() -> {
            UpdateCircleResponseJson response = new UpdateCircleResponseJson();
            // The circle id goes into the path without encoding, the same as in deleteCircle.
            response.circle = client.put("circles/" + circleId, updateCircleRequestJson, CircleEntryBackendJson.class);
            return response;
        });
    }

    @Override
    public Task2<GarviDexModel> deleteCircle(String circleId) {
        return Task2.callInBackground(() -> {
            client.delete("circles/" + circleId);
            // The deletion has no body to read, so the shared instance stands for success.
            return GarviDexModel.INSTANCE;
        });
    }

    @Override
    public Task2<CircleCoverUploadUrlResponseJson> circleCoverUploadUrl() {
        // Null is posted as the body; the kind query parameter selects a circle cover upload.
        return Task2.callInBackground(() -> client.post("uploads/urls?kind=circleCover", null,
                CircleCoverUploadUrlResponseJson.class));
    }
}
