/*
 * Turns one backend subscription record into a joined-circle info model, for use as a stream
 * mapping function. A circle already in the joined list is copied with the subscription's topic
 * name and marked as enrolled on the backend. An unknown circle is built from scratch: its
 * notification flag comes from the matching entry in the subscriptions list, and its join time
 * comes from the record or, failing that, the repository's clock. The three lists and the
 * repository are fixed at construction and are only read.
 */
package app.wiring;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import org.joda.time.DateTime;

import app.circle.ContentOwnerHolder;
import app.circle.JoinedCircleInfoModel;
import matcher.SubscriptionCircleMatcher;
import question.QuestionTypeMatcher;
import app.circlemodels.JoinedCircleModel;
import app.listeners2.MappingFunction;

public final class CircleFromSubscriptionMapper implements Function {
    @Override
    public final Object apply(Object t) {
        JoinedCircleModel subscription = (JoinedCircleModel) t;
        SyncJoinedCirclesUseCase2 repo = this.repository;
        // The first joined circle the matcher accepts wins; any later match is ignored.
        Optional info = joinedCircles.stream().filter(new SubscriptionCircleMatcher(subscription, 11)).findFirst();
        JoinedCircleInfoModel circleInfo;
        if (info.isPresent()) {
            ContentOwnerHolder joined = (ContentOwnerHolder) info.get();
            String topicName = subscription.getTopicName();
            JoinedCircleInfoModel.JoinedCircleInfoModelBuilder builder = joined.toBuilder();
            builder.setFcmTopicName(Optional.ofNullable(topicName));
            builder.setEnrolledOnBackend(true);
            circleInfo = builder.build();
        } else {
            // With no matching entry in the subscriptions list, notifications default to off.
            boolean enabled = (Boolean) subscriptions.stream().filter(new QuestionTypeMatcher(subscription, 2)).findFirst().map(new MappingFunction(19))
                    .orElse(Boolean.FALSE);
            DateTime joinedAt = subscription.getJoinedAt();
            // A record without a join time gets the current time from the repository's clock.
            DateTime time = joinedAt == null ? repo.clock.now() : joinedAt;
            JoinedCircleInfoModel.JoinedCircleInfoModelBuilder builder = ContentOwnerHolder.builder();
            builder.setJoinedAt(time);
            builder.setCircleId(subscription.getCircleId());
            // Unlike the copy branch, this branch needs a non-null topic name, because Optional.of
            // rejects null.
            builder.setFcmTopicName(Optional.of(subscription.getTopicName()));
            builder.setNotificationsEnabled(enabled);
            builder.setEnrolledOnBackend(true);
            circleInfo = builder.build();
        }
        return circleInfo;
    }

    public final SyncJoinedCirclesUseCase2 repository;

    public final List subscriptions;

    public CircleFromSubscriptionMapper(SyncJoinedCirclesUseCase2 repository, List joinedCircles, List subscriptions) {
        super();
        this.repository = repository;
        this.joinedCircles = joinedCircles;
        this.subscriptions = subscriptions;
    }

    public final List joinedCircles;
}
