/*
 * Converts joined-circle state to and from a JoinedCircleTable row, storing joinedAt as epoch
 * millis and origin as its enum name.
 */
package app.subscription.mapping;

import androidx.compose.ui.platform.b2_2;

import app.circle.ContentOwnerHolder;
import app.circle.JoinedCircleInfoModel;
import app.circle.CircleJoinOrigin;
import app.circles.db.JoinedCircleTable;

import java.util.Optional;

import org.joda.time.DateTime;

public final class PurchaseStateMapper {


    public static JoinedCircleTable toSubscriptionRecord(ContentOwnerHolder purchaseState) {
        JoinedCircleTable record = new JoinedCircleTable();
        record.set(JoinedCircleTable.circleIdColumn, purchaseState.getCircleId());
        record.set(JoinedCircleTable.joinedAtColumn, purchaseState.getJoinedAt() == null ? null : purchaseState.getJoinedAt().getMillis());
        record.set(JoinedCircleTable.notificationsEnabledColumn, purchaseState.getNotificationsEnabled());
        record.set(JoinedCircleTable.enrolledOnBackendColumn, purchaseState.getEnrolledOnBackend());
        // When no topic is present, the topic column is not set at all.
        if (purchaseState.getFcmTopicName().isPresent()) {
            record.set(JoinedCircleTable.fcmTopicNameColumn, (String) purchaseState.getFcmTopicName().get());
        }
        record.set(JoinedCircleTable.originColumn, purchaseState.getOrigin() != null ?  purchaseState.getOrigin().name() : null);
        return record;
    }

    public static JoinedCircleInfoModel toPurchaseState(JoinedCircleTable entry) {
        JoinedCircleInfoModel.JoinedCircleInfoModelBuilder builder = ContentOwnerHolder.builder();
        builder.setCircleId(entry.get(JoinedCircleTable.circleIdColumn));
        // joinedAt is read only when the column holds a non-null value, and is rebuilt as a Joda
        // DateTime in the default time zone.
        Long joinedAt = entry.containsNonNullValue(JoinedCircleTable.joinedAtColumn) ? entry.get(JoinedCircleTable.joinedAtColumn) : null;
        builder.setJoinedAt(joinedAt == null ? null : new DateTime(joinedAt));
        builder.setNotificationsEnabled(entry.get(JoinedCircleTable.notificationsEnabledColumn));
        builder.setEnrolledOnBackend(entry.get(JoinedCircleTable.enrolledOnBackendColumn));
        // The topic is set only when b2_2.t0 accepts the stored value; otherwise the builder keeps
        // its own default.
        if (b2_2.t0(entry.get(JoinedCircleTable.fcmTopicNameColumn))) {
            builder.setFcmTopicName(Optional.of(entry.get(JoinedCircleTable.fcmTopicNameColumn)));
        }
        String origin = entry.get(JoinedCircleTable.originColumn);
        // A stored name that is not in CircleJoinOrigin makes valueOf throw
        // IllegalArgumentException.
        CircleJoinOrigin originValue =  origin != null? CircleJoinOrigin.valueOf(origin):null;
        // A null origin becomes UNKNOWN, so a state saved with no origin reads back as UNKNOWN
        // rather than null.
        if(originValue == null){
            builder.setOrigin(CircleJoinOrigin.UNKNOWN);
        }else{
            builder.setOrigin(originValue);
        }
        return builder.build();
    }
}
