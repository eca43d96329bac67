package app.circle;

import java.util.Optional;

import org.joda.time.DateTime;

/**
 * One circle the user joined: its id, when it was joined, the FCM topic its notifications come
 * on, whether they are on, whether the backend knows of the membership, and why it was joined.
 * JoinedCircleInfoModel is the value; the short getters are the names other callers read the
 * same properties under.
 */
public abstract class ContentOwnerHolder {

    public abstract String getCircleId();

    public abstract DateTime getJoinedAt();

    public abstract Optional<String> getFcmTopicName();

    public abstract boolean getNotificationsEnabled();

    public abstract boolean getEnrolledOnBackend();

    public abstract CircleJoinOrigin getOrigin();

    /** The circle's id. */
    public final String getId() {
        return getCircleId();
    }

    /** The circle's id. */
    public final String getOwner() {
        return getCircleId();
    }

    /** The topic of the circle's notifications, if it has one. */
    public final Optional<String> getOwnerId() {
        return getFcmTopicName();
    }

    /** Whether the circle's notifications are on. */
    public final boolean isOwner() {
        return getNotificationsEnabled();
    }

    public final CircleJoinOrigin getJoinReason() {
        return getOrigin();
    }

    public static JoinedCircleInfoModel.JoinedCircleInfoModelBuilder builder() {
        return new JoinedCircleInfoModel.JoinedCircleInfoModelBuilder();
    }

    /** A builder that starts from this circle's values. */
    public final JoinedCircleInfoModel.JoinedCircleInfoModelBuilder toBuilder() {
        return builder()
                .setCircleId(getCircleId())
                .setJoinedAt(getJoinedAt())
                .setFcmTopicName(getFcmTopicName())
                .setNotificationsEnabled(getNotificationsEnabled())
                .setEnrolledOnBackend(getEnrolledOnBackend())
                .setOrigin(getOrigin());
    }
}
