/*
 * Immutable value implementation of the join input, with null-checked fields and value-based
 * equality.
 */
package app.wiring;

import app.circle.CircleJoinOrigin;

public final class CircleJoinInput extends CircleJoinFacade.JoinInput {
    public final String circleId;

    public final CircleJoinOrigin origin;

    /**
     * Both arguments are required, and a null one throws NullPointerException naming the field.
     */
    public CircleJoinInput(String circleId, CircleJoinOrigin origin) {
        if (circleId == null) {
            throw new NullPointerException("Null circleId");
        }
        this.circleId = circleId;
        if (origin == null) {
            throw new NullPointerException("Null origin");
        }
        this.origin = origin;
    }

    @Override
    public final String circleId() {
        return circleId;
    }

    @Override
    public final CircleJoinOrigin origin() {
        return origin;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors, so any join input with the same id and origin counts as
        // equal, not only this class.
        if (o instanceof CircleJoinFacade.JoinInput) {
            CircleJoinFacade.JoinInput that = (CircleJoinFacade.JoinInput) o;
            return circleId.equals(that.circleId()) && origin.equals(that.origin());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003, and since * binds tighter than ^, this is ((idHash ^ 1000003) *
        // 1000003) ^ originHash, which stays consistent with equals.
        return (circleId.hashCode() ^ 0xf4243) * 1000003 ^ origin.hashCode();
    }

    @Override
    public final String toString() {
        return "Input{circleId=" + circleId + ", origin=" + origin + "}";
    }
}
