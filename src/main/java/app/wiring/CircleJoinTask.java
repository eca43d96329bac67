/*
 * Continuation that runs after a circle's configuration has loaded, in one of two modes. For kind
 * 0 it finishes a join: it fails on a faulted or empty result, stores the new circle locally as
 * not yet enrolled on the backend, reports analytics, evicts the circle from the cache and can
 * chain a sync. For any other kind it passes the loaded task, the circle id and the options to the
 * weekly challenge presenter's view instead. Each constructor fixes the kind, so the casts of
 * target and argument match it.
 */
package app.wiring;

import co.sylavik.shared.Ln;

import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.challenge.WeeklyChallengeDialogAction;
import app.challenge.WeeklyChallengePresenter;
import app.circle.ContentOwnerHolder;
import app.circle.JoinedCircleInfoModel;
import app.circle.CircleJoinOrigin;
import app.circle2.CircleConfig;
import app.circles.JoinedCirclesStorage;
import app.functional.GarviDexModel;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

public final class CircleJoinTask implements Continuation2 {

    /** 0 joins the circle for a {@link JoinCircleUseCase}, any other value hands the task to a {@link WeeklyChallengePresenter}. */
    public final int kind;

    /** The {@link JoinCircleUseCase} or the {@link WeeklyChallengePresenter}. */
    public final Object target;

    /**
     * When true, the join is logged as silent and reported with the "script" source; otherwise the
     * source is "manual".
     */
    public final boolean silently;

    public final String circleId;

    /**
     * When present, this value overrides the circle's default notification setting.
     */
    public final Optional notificationOverride;

    /** The {@link CircleJoinOrigin} or the presenter's {@link Capture}. */
    public final Object argument;

    /**
     * When true, a join ends with the sync task instead of an already finished one.
     */
    public final boolean syncAfterJoin;

    /**
     * Constructor for kind 0: argument holds the CircleJoinOrigin that is cast back in
     * continueWith.
     */
    public CircleJoinTask(JoinCircleUseCase useCase, boolean silently, String circleId, Optional notificationOverride, CircleJoinOrigin origin, boolean syncAfterJoin) {
        this.kind = 0;
        this.target = useCase;
        this.silently = silently;
        this.circleId = circleId;
        this.notificationOverride = notificationOverride;
        this.argument = origin;
        this.syncAfterJoin = syncAfterJoin;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch (kind) {
            case 0: {
                JoinCircleUseCase useCase = (JoinCircleUseCase) target;
                CircleJoinOrigin origin = (CircleJoinOrigin) argument;
                // A faulted task, or one with no result, stops the join: the task's error is
                // logged and rethrown, so nothing is stored.
                if (task.isFaulted() || task.getResult() == null) {
                    Ln.e("CircleJoiner", task.getError(), "Cannot join %s circle with ID: %s", silently ? "silently" : "", circleId);
                    throw task.getError();
                }
                CircleConfig join = (CircleConfig) task.getResult();
                Boolean enabledByDefault = join.getNotificationsByDefault();
                // An empty override with a default of true yields true, and an override of false
                // yields false. With an empty override the default must be non-null, because it is
                // unboxed.
                boolean notificationsEnabled = (Boolean) notificationOverride.orElse(enabledByDefault);
                JoinedCircleInfoModel circleInfo = ContentOwnerHolder.builder()
                        .setCircleId(join.getId())
                        .setNotificationsEnabled(notificationsEnabled)
                        .setJoinedAt(useCase.clock.now())
                        // Stored here only; the joined circles' sync enrolls it on the backend.
                        .setEnrolledOnBackend(false)
                        .setOrigin(origin)
                        .build();

                JoinedCirclesStorage joinedState = useCase.joinedState;
                // The circle is stored before the analytics call, so the reported count is read
                // from storage after this join.
                joinedState.joinCircle(circleInfo);

                AnalyticsTracker analytics = useCase.analytics;
                analytics.identify();
                CopyOnWriteArrayList listeners = AnalyticsEvent.trackers;
                String source = silently ? "script" : "manual";
                analytics.trackEventWithProperties("Circle Followed",
                        new AnalyticsEvent.EventParams("Count", Integer.valueOf(joinedState.getCircles().size()), "Id", join.getId(), "Name", join.getName(),
                        "Type", "Circle Preview", "Source", source));

                // Cached entries for the joined circle id are evicted after the local store is
                // updated.
                useCase.cache.evictCircles(circleId);

                if (syncAfterJoin) {
                    Ln.i("CircleJoiner", "Triggering joined circles sync");
                    return useCase.syncUseCase.sync();
                }
                // Without a sync, the caller gets an already completed task holding the empty
                // model.
                return Task2.forResult(GarviDexModel.EMPTY);
            }
            default: {
                WeeklyChallengePresenter presenter = (WeeklyChallengePresenter) target;
                Capture presenterTask = (Capture) argument;
                // The presenter's view action receives the same settings, and this branch returns
                // null as the continuation's result.
                presenter.withView(new WeeklyChallengeDialogAction(presenter, presenterTask, task, circleId, notificationOverride, silently, syncAfterJoin));
                return null;
            }
        }
    }

    /**
     * Constructor for the presenter mode; silently and syncAfterJoin are always false here.
     */
    public CircleJoinTask(WeeklyChallengePresenter presenter, Capture presenterTask, String circleId, Optional notificationOverride) {
        super();
        this.kind = 1;
        this.target = presenter;
        this.argument = presenterTask;
        this.circleId = circleId;
        this.silently = false;
        this.syncAfterJoin = false;
        this.notificationOverride = notificationOverride;
    }
}
