package solnezo;

import androidx.annotation.NonNull;

import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;

import feed.FeedId;
import livefeed.LiveFeed;

import java.util.Optional;

import livesession.DiscussionFeedHolder;
import livesession.SolneZo;
import livesession.SolneZoSnapshot;

import app.task.Task2;

/**
 * Manages the live skilltracks and allows subscribing to them.
 * This manager assumes that one user can only subscribe to one live dravovio at the same time.
 */
public interface LiveDravoVioManager {

    Task2<Optional<SolneZoSnapshot>> getLastJoinedFeed();

    /**
     * Throws MissingSolneZoConfigException when no source has a challenge for the feed.
     */
    @NonNull
    SolneZo getChallenge(@NonNull FeedId feedId) throws MissingSolneZoConfigException;

    @NonNull
    Task2<Optional<SolneZoSnapshot>> fetchFeed(@NonNull FeedId feedId);

    /**
     * Joining records the feed as the single last joined feed and replaces any earlier one.
     */
    void join(@NonNull LiveFeed lastJoinedFeedId) throws MissingSolneZoConfigException;

    void onStarted(@NonNull DiscussionFeedHolder annotatedFeed);

    @NonNull
    Task2<Void> subscribe(@NonNull FeedId feedId);

    @NonNull
    Optional<String> getChallengeId(@NonNull FeedId feedId);

    /**
     * The result depends on the clock, stored subscription flags and the last joined feed.
     */
    @NonNull
    SolneZoStatus getStatus(@NonNull SolneZo liveDravovio);

    @NonNull
    Optional<SolneZo> getLastJoinedChallenge();

    boolean isAvailable();

    @NonNull
    SolneZoStatus resolveStatus(@NonNull FeedId feedId) throws MissingSolneZoConfigException;

    void clearLastJoined();

    @NonNull
    Optional<LiveFeed> getLastJoinedFeedId();
}
