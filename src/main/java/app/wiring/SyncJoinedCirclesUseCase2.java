/*
 * Syncs the circles joined in the app with the backend when the circles flag is on, and returns an
 * empty task otherwise. The sync is a single task chain: load the circle topics, run a step that
 * receives the local-id Capture, join the circles the backend lacks while recording them in the
 * pending-id Capture, run a step that reads those pending ids, then finish with a peek. The two
 * Captures carry state between steps and are created fresh for each sync call. A separate path
 * loads memberships for circles the backend reports.
 */
package app.wiring;

import app.callback.CallbackDispatcher;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;

import java.util.List;
import java.util.stream.Collectors;

import app.callback.CallbackDispatcher;
import app.camera2.DispatchingCallback;
import app.circle.ContentOwnerHolder;
import app.circles.JoinedCirclesStorage;
import app.circles2.CirclesRepository;
import app.dispatch5.ActionDispatcher;
import app.functional.GarviDexModel;
import app.task.Capture;
import app.task.Task2;
import app.timing.TimeHelper;
import app.listeners2.MappingFunction;
import app.circlemodels.JoinedCircleModel;
import app.time.Clock;

public final class SyncJoinedCirclesUseCase2 {
    public Task2<GarviDexModel> joinFromRemote(List<JoinedCircleModel> remoteCircles,
                                                                List<ContentOwnerHolder> joinedCircles) {
        // An empty remote list returns an empty task without touching the repository.
        if (remoteCircles.isEmpty()) {
            return Task2.empty();
        }

        List subscriptions = (List) remoteCircles.stream()
                .map(new MappingFunction(18))
                .collect(Collectors.toList());

        // The continuation receives both lists along with this use case.
        return this.repository.loadMemberships(subscriptions)
                .continueWith(new dispatch.CallbackDispatcher(3, this, remoteCircles, joinedCircles));
    }

    private static final String TAG = "SyncJoinedCirclesUseCase";

    public final CirclesRepository repository;
    public final TopicSubscriptionUpdater syncUseCase;
    public final JoinedCirclesStorage joinedState;
    public final Feature feature;
    public final Clock clock;

    public final Task2<GarviDexModel> sync() {
        if (this.feature.evaluateFlag("circles")) {
            Ln.d(TAG, "SyncJoinedCirclesUseCase started");
            // The current day index is taken once from the clock and sent with every backend join
            // of this run.
            int i = TimeHelper.getInstance().getDayIndex(this.clock.now());

            final JoinedCirclesStorage joinedState = this.joinedState;
            // Storage is read once before the chain starts, so every later step sees this
            // snapshot.
            final List<ContentOwnerHolder> joinedCircles = joinedState.getCircles();
            List<String> joinedIds = joinedState.getIds();
            Ln.d(TAG, "Circles currently joined in the app: %s", joinedIds);

            Capture localIds = new Capture<>();
            Capture pendingIds = new Capture<>();

            return this.repository.loadCircleTopics()
                    .continueWith(new ActionDispatcher(4, this, localIds, joinedCircles))
                    .onSuccessTask(new SyncJoinedCirclesUseCase(this, joinedIds, localIds, pendingIds, i))
                    .onSuccessTask(new DispatchingCallback(4, this, pendingIds, joinedCircles))
                    .peek(new CallbackDispatcher(this, 15))
                    .toTask();
        }
        return Task2.empty();
    }

    public SyncJoinedCirclesUseCase2(CirclesRepository repository,
                                    JoinedCirclesStorage joinedState,
                                    Clock clock,
                                    TopicSubscriptionUpdater syncUseCase,
                                    Feature feature) {
        this.repository = repository;
        this.joinedState = joinedState;
        this.clock = clock;
        this.syncUseCase = syncUseCase;
        this.feature = feature;
    }
}
