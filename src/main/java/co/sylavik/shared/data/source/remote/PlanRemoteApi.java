/*
 * Fetches web plans asynchronously, either as a full list or one plan by id, each call taking a
 * refresh flag.
 */
package co.sylavik.shared.data.source.remote;

import app.task.Task2;

import co.sylavik.shared.data.WebPlanJson;

import java.util.List;

public interface PlanRemoteApi {

    Task2<List<WebPlanJson>> getPlans(boolean refresh);

    Task2<WebPlanJson> getPlan(String planId, boolean refresh);
}
