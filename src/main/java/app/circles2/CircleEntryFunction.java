package app.circles2;

import co.sylavik.shared.feature.common.feed.data.model.json.JoinedFeedJson;

import java.util.function.Function;

/**
 * Maps one entry of a circles answer to its joined circle through CircleJoinMapper.mapJoinedCircles:
 * an Optional, empty for a feed that is not a valid circle. Kind 0 maps the joined feeds
 * MultiCallback 12 loads, kind 1 each feed of a join's answer (CircleResponseMapper 0).
 */
public final class CircleEntryFunction implements Function {
    public final CircleJoinMapper mapper;
    public final int kind;

    public CircleEntryFunction(CircleJoinMapper mapper, int kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object entry) {
        if (kind == 0 || kind == 1) {
            return CircleJoinMapper.mapJoinedCircles((JoinedFeedJson) entry);
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
