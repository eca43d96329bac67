package app.camera2;

import app.circles2.CirclesRepositoryImpl;
import app.functional.ThrowingFunction;


import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleResponseJson;

import java.util.Collections;

/**
 * Step run after a remote write succeeded; kind picks the branch. Kind 3 follows a circle update:
 * the updated circle goes to the local circle store, and the response is handed on.
 */
public final class UpdateSuccessCallback implements ThrowingFunction {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public UpdateSuccessCallback(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply3(Object obj) {
        switch (kind) {
            case 3: {
                CirclesRepositoryImpl repository = (CirclesRepositoryImpl) target;
                UpdateCircleResponseJson response = (UpdateCircleResponseJson) obj;
                repository.joinStore.cacheCircles(repository.mapper.mapCircleEntries(Collections.singletonList(response.circle)));
                return response;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
