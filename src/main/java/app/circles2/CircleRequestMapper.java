/*
 * Builds request JSON from a CircleDraft for CirclesRepositoryImpl chains. Kind 0 builds an update
 * request in which each absent optional field is sent as null. Any other kind builds a create
 * request stamped with today's day index.
 */
package app.circles2;

import circlemodel.CircleDraft;
import app.functional.ThrowingFunction;
import app.timing.TimeHelper;

import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleRequestJson;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleRequestJson;

import org.joda.time.DateTime;

public final class CircleRequestMapper implements ThrowingFunction {
    public final int kind;
    public final CirclesRepositoryImpl repository;

    @Override
    public final Object apply3(Object obj) {
        int i = this.kind;
        CirclesRepositoryImpl circlesRepositoryImpl = this.repository;
        switch (i) {
            case 0:
                CircleDraft circleInput = (CircleDraft) obj;
                return UpdateCircleRequestJson.create(circleInput.getName().orElse(null), circleInput.getDescription().orElse(null), circleInput.getImage().orElse(null));
            default:
                CircleDraft circleInput2 = (CircleDraft) obj;
                DateTime now = circlesRepositoryImpl.clock.now();
                // The day index comes from the repository's clock, so tests that replace that
                // clock control the value sent.
                int dayIndex = TimeHelper.getInstance().getDayIndex(now);
                CircleJoinMapper circleJoinMapper = circlesRepositoryImpl.mapper;
                // getName().get() throws NoSuchElementException when the draft has no name, so a
                // create request needs a name. The image goes through chooseDefaultName with a
                // null seed, so any cover that method chooses comes from an unseeded Random.
                return CreateCircleRequestJson.create(circleInput2.getName().get(), null, circleJoinMapper.chooseDefaultName(circleInput2.getImage().orElse(null), null), dayIndex);
        }
    }

    public CircleRequestMapper(CirclesRepositoryImpl circlesRepositoryImpl, int i) {
        this.kind = i;
        this.repository = circlesRepositoryImpl;
    }
}
