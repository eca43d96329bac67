package co.sylavik.shared.data.source.remote;

import app.task.Task2;

import co.sylavik.shared.data.WebPlanJson;

import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The web plans on the backend (webPlans, and one by its code), each call run in the background.
 * The client keeps no cache, so every call asks the backend whatever its refresh flag.
 */
public final class PlanRemoteApiImpl implements PlanRemoteApi {
    public final BackendClient client;

    public PlanRemoteApiImpl(BackendClient client) {
        this.client = client;
    }

    @Override
    public Task2<List<WebPlanJson>> getPlans(boolean refresh) {
        return Task2.callInBackground(() -> client.get("webPlans", new TypeToken<List<WebPlanJson>>() { }.getType()));
    }

    @Override
    public Task2<WebPlanJson> getPlan(String planId, boolean refresh) {
        return Task2.callInBackground(() -> client.get("webPlans/"
                + URLEncoder.encode(planId == null ? "" : planId, StandardCharsets.UTF_8), WebPlanJson.class));
    }
}
