/*
 * Joins a circle. After a feature check and a local duplicate check, it loads the circle's
 * membership data and hands a continuation the job of storing the join, reporting it, evicting the
 * cache and optionally syncing. That continuation reads the storage, clock, analytics, cache and
 * sync service straight from this object's fields.
 */
package app.wiring;

import co.sylavik.shared.config.Feature;

import java.util.Optional;

import app.analytics.AnalyticsTracker;
import app.circle.CircleJoinOrigin;
import app.circles.JoinedCirclesStorage;
import app.circles2.CirclesRepository;
import circles2.CircleRepository;
import app.database.StateHelpers;
import app.functional.GarviDexModel;
import app.task.Task2;
import app.time.Clock;

public final class JoinCircleUseCase {
    
    /**
     * The cache entry for the joined circle id is evicted once the join is stored.
     */
    public final CircleRepository cache;

    
    public final CirclesRepository repository;

    
    public final Feature feature;

    public final JoinedCirclesStorage joinedState;
    public final CircleSyncService syncUseCase;
    public final Clock clock;
    public final AnalyticsTracker analytics;

    /**
     * The checks run in order: a disabled circles flag fails first with IllegalAccessException,
     * then a circle already joined locally fails with IllegalStateException. Both return failed
     * tasks without calling the backend.
     */
    public final Task2<GarviDexModel> joinCircle(String circleId, Optional<Boolean> notificationOverride, boolean silently, CircleJoinOrigin origin, boolean syncAfterJoin) {
        if (!feature.evaluateFlag("circles")) {
            return Task2.forError(new IllegalAccessException("feature_circles is disabled"));
        } else if (repository.isJoinedLocally(circleId)) {
            return Task2.forError(new IllegalStateException(StateHelpers.concat3("Circle (id=", circleId, ") already joined")));
        } else {
            return repository.getCircleMembership(circleId)
                    .continueWithTask(new CircleJoinTask(this, silently, circleId, notificationOverride, origin, syncAfterJoin));
        }
    }

    public JoinCircleUseCase(CirclesRepository repository, JoinedCirclesStorage joinedState, CircleRepository cache, CircleSyncService syncUseCase, Clock clock, AnalyticsTracker analytics, Feature feature) {
        super();
        this.repository = repository;
        this.joinedState = joinedState;
        this.cache = cache;
        this.syncUseCase = syncUseCase;
        this.clock = clock;
        this.analytics = analytics;
        this.feature = feature;
    }
}
