package co.sylavik.app.data.source.remote;

import app.functional.GarviDexModel;
import app.task.Task2;

import co.sylavik.shared.feature.circles.config.data.model.CirclesListBackendJson;
import co.sylavik.shared.feature.circles.createcircle.model.CircleCoverUploadUrlResponseJson;
import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleRequestJson;
import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleResponseJson;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleRequestJson;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleResponseJson;

/**
 * The circles backend as app.flow.CircleRepository reaches it. Every call answers inside a Task2.
 */
public interface CirclesService {
    /**
     * ids is one comma-separated string; type is a CircleType name, or null for every type.
     */
    Task2<CirclesListBackendJson> getCircles(String ids, String type);

    Task2<CreateCircleResponseJson> createCircle(CreateCircleRequestJson createCircleRequestJson);

    Task2<UpdateCircleResponseJson> updateCircle(String circleId, UpdateCircleRequestJson updateCircleRequestJson);

    Task2<GarviDexModel> deleteCircle(String circleId);

    /** Where a new circle cover is uploaded. */
    Task2<CircleCoverUploadUrlResponseJson> circleCoverUploadUrl();
}
