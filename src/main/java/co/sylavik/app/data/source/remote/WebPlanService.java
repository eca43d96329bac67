package co.sylavik.app.data.source.remote;

import app.task.Task2;

import co.sylavik.shared.data.WebPlanJson;
import co.sylavik.shared.data.source.remote.BackendClient;
import co.sylavik.shared.data.source.remote.PlanRemoteApi;

import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The web plans on the backend (webPlans, and one by its code), each call run in the background;
 * app.factories.MiscProviderFactory 7 also names it as app.remote.WebPlanRepository's service.
 * The client keeps no cache, so every call asks the backend whatever its refresh flag.
 */
public class WebPlanService implements PlanRemoteApi {
    public final BackendClient client;

    public WebPlanService(BackendClient client) {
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
