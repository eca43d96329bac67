/*
 * Holds an immutable record of one joined circle: its id, join time, optional topic name, two
 * flags and the join origin. Instances come from the constructor directly or from the nested
 * builder, whose setters reject null and whose build refuses to run until every required value is
 * set. Equality and hashing work on field values. equals accepts any JoinedCircleInfo and reads
 * the other side through its getters, so a model can equal another implementation of that type.
 */
package app.circle;

import java.util.Optional;

import org.joda.time.DateTime;

public final class JoinedCircleInfoModel extends JoinedCircleInfo {
    public final String circleId;
    public final DateTime joinedAt;
    /**
     * Empty when there is no topic; the builder starts with Optional.empty(), so this is the one
     * reference value a builder caller may leave unset.
     */
    public final Optional<String> fcmTopicName;
    public final boolean notificationsEnabled;
    public final boolean enrolledOnBackend;
    public final CircleJoinOrigin origin;

    /**
     * Stores the values as given without checks; reference arguments should be non-null, since
     * equals and hashCode call methods on circleId, joinedAt, fcmTopicName and origin.
     */
    public JoinedCircleInfoModel(String circleId,
                           DateTime joinedAt,
                           Optional<String> fcmTopicName,
                           boolean notificationsEnabled,
                           boolean enrolledOnBackend,
                           CircleJoinOrigin origin) {
        this.circleId = circleId;
        this.joinedAt = joinedAt;
        this.fcmTopicName = fcmTopicName;
        this.notificationsEnabled = notificationsEnabled;
        this.enrolledOnBackend = enrolledOnBackend;
        this.origin = origin;
    }

    @Override
    public String getCircleId() {
        return circleId;
    }

    @Override
    public DateTime getJoinedAt() {
        return joinedAt;
    }

    @Override
    public Optional<String> getFcmTopicName() {
        return fcmTopicName;
    }

    @Override
    public boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    @Override
    public boolean getEnrolledOnBackend() {
        return enrolledOnBackend;
    }

    @Override
    public CircleJoinOrigin getOrigin() {
        return origin;
    }

    @Override
    public String toString() {
        return "JoinedCircleInfoModel{"
                + "circleId=" + circleId + ", "
                + "joinedAt=" + joinedAt + ", "
                + "fcmTopicName=" + fcmTopicName + ", "
                + "notificationsEnabled=" + notificationsEnabled + ", "
                + "enrolledOnBackend=" + enrolledOnBackend + ", "
                + "origin=" + origin
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JoinedCircleInfo) {
            JoinedCircleInfo that = (JoinedCircleInfo) o;
            // Optional.equals compares contents, so two empty topic names match and two present
            // ones match only on equal strings.
            return (this.circleId.equals(that.getCircleId()))
                    && (this.joinedAt.equals(that.getJoinedAt()))
                    && (this.fcmTopicName.equals(that.getFcmTopicName()))
                    && (this.notificationsEnabled == that.getNotificationsEnabled())
                    && (this.enrolledOnBackend == that.getEnrolledOnBackend())
                    && (this.origin.equals(that.getOrigin()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with int arithmetic wrapping on overflow; after the first field h$ is 1000003 ^
        // circleId.hashCode().
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= circleId.hashCode();
        h$ *= 1000003;
        h$ ^= joinedAt.hashCode();
        h$ *= 1000003;
        h$ ^= fcmTopicName.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h$ ^= notificationsEnabled ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= enrolledOnBackend ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= origin.hashCode();
        return h$;
    }

    public static final class JoinedCircleInfoModelBuilder extends JoinedCircleInfo.JoinedCircleInfoBuilder {
        public String circleId;
        public DateTime joinedAt;
        /**
         * Boxed so that null means not yet set; build reports a null flag as missing even though
         * the setters take primitives.
         */
        public Boolean notificationsEnabled;
        public Boolean enrolledOnBackend;
        public CircleJoinOrigin origin;
        public Optional<String> fcmTopicName = Optional.empty();

        public JoinedCircleInfoModelBuilder setCircleId(String circleId) {
            if (circleId == null) {
                throw new NullPointerException("Null circleId");
            }
            this.circleId = circleId;
            return this;
        }

        public JoinedCircleInfoModelBuilder setJoinedAt(DateTime joinedAt) {
            if (joinedAt == null) {
                throw new NullPointerException("Null joinedAt");
            }
            this.joinedAt = joinedAt;
            return this;
        }

        public JoinedCircleInfoModelBuilder setFcmTopicName(Optional<String> fcmTopicName) {
            if (fcmTopicName == null) {
                throw new NullPointerException("Null fcmTopicName");
            }
            this.fcmTopicName = fcmTopicName;
            return this;
        }

        /**
         * Takes a primitive, so no null check is needed; autoboxing fills the Boolean field.
         */
        public JoinedCircleInfoModelBuilder setNotificationsEnabled(boolean notificationsEnabled) {
            this.notificationsEnabled = notificationsEnabled;
            return this;
        }

        public JoinedCircleInfoModelBuilder setEnrolledOnBackend(boolean enrolledOnBackend) {
            this.enrolledOnBackend = enrolledOnBackend;
            return this;
        }

        public JoinedCircleInfoModelBuilder setOrigin(CircleJoinOrigin origin) {
            if (origin == null) {
                throw new NullPointerException("Null origin");
            }
            this.origin = origin;
            return this;
        }

        public JoinedCircleInfoModel build() {
            // Appends a space and the name of each unset required value, so with circleId and
            // origin unset the message is "Missing required properties: circleId origin"; every
            // gap is reported in one exception rather than only the first.
            String missing = "";
            if (this.circleId == null) {
                missing += " circleId";
            }
            if (this.joinedAt == null) {
                missing += " joinedAt";
            }
            if (this.notificationsEnabled == null) {
                missing += " notificationsEnabled";
            }
            if (this.enrolledOnBackend == null) {
                missing += " enrolledOnBackend";
            }
            if (this.origin == null) {
                missing += " origin";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the two Boolean fields is safe here because the checks above throw for
            // null.
            return new JoinedCircleInfoModel(
                    this.circleId,
                    this.joinedAt,
                    this.fcmTopicName,
                    this.notificationsEnabled,
                    this.enrolledOnBackend,
                    this.origin);
        }

    }

}
