/*
 * Converts backend responses into app results for CirclesRepositoryImpl. Kind 0 maps a List of
 * joined entries through CircleEntryFunction, which is bound to the join mapper, and then through
 * ValueMapper(11). Kind 1 reads the id from an UpdateCircleResponseJson, and any other kind reads
 * it from a CreateCircleResponseJson; both wrap the id in a CircleIdResult.
 */
package app.circles2;

import circlemodel.CircleIdResult;
import app.content4.ValueMapper;
import app.database.MiscUtils;
import app.functional.ThrowingFunction;

import co.sylavik.shared.feature.circles.createcircle.model.CreateCircleResponseJson;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleResponseJson;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public final class CircleResponseMapper implements ThrowingFunction {
    public final int kind;
    /**
     * Despite its name, this field holds the CircleJoinMapper that kind 0 hands to
     * CircleEntryFunction.
     */
    public final CircleJoinMapper repository;

    @Override
    public final Object apply3(Object obj) {
        int i = this.kind;
        CircleJoinMapper circleJoinMapper = this.repository;
        switch (i) {
            case 0:
                Collection collection = (List) obj;
                // For kind 0, obj must be a List, otherwise the cast throws ClassCastException.
                // The result keeps the order of the stream.
                return (List) android.support.v4.media.session.f_2.g(10,
                        android.support.v4.media.session.f_2.g(10, collection.stream()).map(new CircleEntryFunction(circleJoinMapper, 1)))
                        .map(new ValueMapper(11)).collect(Collectors.toList());
            case 1:
                // If the response has a null circle field, this line throws NullPointerException.
                return new CircleIdResult(((UpdateCircleResponseJson) obj).circle.getId());
            default:
                return new CircleIdResult(((CreateCircleResponseJson) obj).circle.getId());
        }
    }

    public CircleResponseMapper(CircleJoinMapper circleJoinMapper, int i) {
        this.kind = i;
        this.repository = circleJoinMapper;
    }
}
