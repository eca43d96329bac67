/*
 * Immutable value implementation of the join parameters, with null-checked fields and value-based
 * equality, using the same scheme as the join input.
 */
package app.wiring;

import java.util.Optional;

public final class JoinCircleSilentlyParameters extends JoinCircleParameters {
    public final String circleId;
    public final Optional<Boolean> notificationEnabled;

    /**
     * The Optional itself is required; an absent notification setting must be passed as an empty
     * Optional, not null.
     */
    public JoinCircleSilentlyParameters(String circleId, Optional<Boolean> notificationEnabled) {
        if (circleId == null) {
            throw new NullPointerException("Null circleId");
        }
        this.circleId = circleId;
        if (notificationEnabled == null) {
            throw new NullPointerException("Null notificationEnabled");
        }
        this.notificationEnabled = notificationEnabled;
    }

    @Override
    public final String circleId() {
        return circleId;
    }

    @Override
    public final Optional<Boolean> notificationEnabled() {
        return notificationEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality goes through the accessors, so any JoinCircleParameters with an equal id and an
        // equal Optional matches.
        if (o instanceof JoinCircleParameters) {
            JoinCircleParameters that = (JoinCircleParameters) o;
            return circleId.equals(that.circleId()) && notificationEnabled.equals(that.notificationEnabled());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same hash scheme, ((idHash ^ 1000003) * 1000003) ^ optionalHash, since 0xf4243
        // equals 1000003.
        return (circleId.hashCode() ^ 0xf4243) * 1000003 ^ notificationEnabled.hashCode();
    }

    @Override
    public final String toString() {
        return "JoinCircleSilentlyParameters{circleId=" + circleId + ", notificationEnabled=" + notificationEnabled + "}";
    }
}
