/*
 * Subscribes the user to the live feed they last joined, through the injected FeedModule, and
 * blocks until the subscription task completes. When the user is signed out or no joined feed is
 * stored, call() awaits an already-completed task and does nothing else. When dependencies are
 * missing, it logs and returns normally, so no rerun follows.
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import app.feed2.FeedModule;
import app.task.Task2;

import livefeed.LiveFeed;

import java.io.IOException;
import java.util.Optional;

/**
 * Operation that will set user to subscribe the current live feed
 */
public class SubscribeToFeedOperation extends Operation {
    private static final String TAG = "SubscribeToFeedOperation";

    private transient FeedModule useCase;

    @SuppressWarnings("WeakerAccess")
    public static SubscribeToFeedOperation create() {
        return new SubscribeToFeedOperation();
    }

    @SuppressWarnings("unused")
    public SubscribeToFeedOperation() {
    }

    @Override
    public void call() throws Exception {
        // Read once into a local so that the null check, the calls below and the lambda all use
        // the same instance.
        FeedModule useCase = this.useCase;
        if (useCase == null) {
            Ln.e(TAG, "Dependencies not set for SubscribeToFeedOperation");
            return;
        }
        Ln.i("SubscribeToFeedMessagesUseCase", "Executing");
        Task2 task;
        if (!useCase.ruleStore.isLoggedIn()) {
            Ln.i("SubscribeToFeedMessagesUseCase", "Skipping: User signed out");
            task = Task2.forResult(null);
        } else {
            Optional<LiveFeed> joinedFeed = useCase.feedStoreRef.getLastJoinedFeedId();
            // Both skip branches still go through awaitResult, with a task that has already
            // completed, so the run ends normally.
            if (!joinedFeed.isPresent()) {
                Ln.i("SubscribeToFeedMessagesUseCase", "Skipping: there is no currently joined feedId");
                task = Task2.forResult(null);
            } else {
                LiveFeed feed = joinedFeed.get();
                String feedId = feed.getId();
                // The signed-in user is reloaded (refreshing its token) before subscribing; the
                // reload's result itself is not read.
                task = useCase.ruleStore.reloadUser()
                        .continueWithTask(tokenTask -> useCase.subscribe(feed, feedId));
            }
        }
        CollectionUtils.awaitResult(task);
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // I/O and backend errors ask for a rerun; other throwables do not.
        return throwable instanceof IOException || throwable instanceof ApiException;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public boolean equals(Object o) {
        // Every instance equals every other and all hash to 0, so equality-based collections hold
        // at most one.
        if (this == o) return true;
        return o instanceof SubscribeToFeedOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void setDependencies(FeedModule feed) {
        useCase = feed;
    }
}
