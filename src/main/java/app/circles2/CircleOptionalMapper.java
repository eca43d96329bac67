/*
 * Serves as a ThrowingFunction step in CirclesRepositoryImpl chains. Kind 0 sends a
 * CreateCircleRequestJson through the repository's remote createCircle call. Any other kind passes
 * a present Optional through as a finished task, and on an empty Optional it reloads the circles
 * and continues with ApiTask(6).
 */
package app.circles2;

import app.app.continuations.ApiTask;
import app.functional.ThrowingFunction;
import app.task.Task2;

import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleRequestJson;

import java.util.Optional;

public final class CircleOptionalMapper implements ThrowingFunction {
    public final int kind;
    public final CirclesRepositoryImpl repository;

    @Override
    public final Object apply3(Object obj) {
        if (this.kind != 0) {
            Optional optional = (Optional) obj;
            if (optional.isPresent()) {
                return Task2.forResult(optional);
            }
            return this.repository.loadCircles().continueWith(new ApiTask(6));
        }
        return this.repository.remoteApi.createCircle((CreateCircleRequestJson) obj);
    }

    public CircleOptionalMapper(CirclesRepositoryImpl circlesRepositoryImpl, int i) {
        this.kind = i;
        this.repository = circlesRepositoryImpl;
    }
}
