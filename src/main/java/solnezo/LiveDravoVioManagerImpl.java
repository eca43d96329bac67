/*
 * Resolves live challenges from feed ids and tracks the one the user last joined. getChallenge
 * tries the manual cache for live feeds, then the automated collection configs for collection
 * feeds, then the weekly use case keyed by weekday, and throws if none of them finds a challenge.
 * join, getChallengeId, getLastJoinedChallenge and resolveStatus all build on it. The last joined
 * feed id lives in one preference key, written by onStarted, read by getStatus and
 * getLastJoinedFeedId, and removed by clearLastJoined. getStatus combines that key with the clock,
 * the per-challenge subscribed flag and the current dravovio id.
 */
package solnezo;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.PlatformStoreUtils;

import app.auth.UserAuthManager;

import automated.AutomatedLiveChallengeSource;

import validation.Checks;

import app.clicks.TaskDispatcher;

import app.time.Clock;

import co.sylavik.shared.Ln;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.operation.SubscribeToFeedOperation;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges.AutomatedSolneZoConfig;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.GetWeeklyChallengeUseCase;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.WeekDayNameMapper;
import co.sylavik.shared.util.RuntimeAssert;

import feeds.ChatFeedId;
import feeds.CollectionFeedId;
import feed.FeedId;
import feeds.FeedIds;
import livefeed.LiveFeed;
import feeds.WeeklyFeedId;
import ids.FeedIdParser;

import ellevel.ElleVelProvider;

import livesession.DiscussionFeedHolder;
import livesession.SolneZo;
import livesession.SolneZoModel;
import livesession.SolneZoSnapshot;

import app.solnezo.ManualSolneZoRepository;

import app.repository.ChallengeRepository;

import app.storage.Storage;
import app.storage.StringPreference;
import app.storage.UserStorage;

import app.store.MultiTaskCallable;

import subscription.FeedSubscriptionManager;

import app.task.Task2;

import org.joda.time.Duration;

import topics.TopicManager;

import app.ui.shared.ColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.regex.Matcher;

import org.joda.time.DateTime;

public final class LiveDravoVioManagerImpl implements LiveDravoVioManager {

    /**
     * Its value is compared with a challenge's dravoVioId in getStatus to decide whether that
     * challenge is the current dravovio.
     */
    public final StringPreference userRepository;
    public final AutomatedLiveChallengeSource configRepository;
    public final Clock clock;
    public final SolneZoStorage storage;
    public final FeedSubscriptionManager subscriptionManager;
    public final ChallengeRepository dispatcher;

    public final SolneZoNotifier notifier;
    public final ElleVelProvider notificationIds;
    public final TopicManager remoteConfig;
    public final UserAuthManager accessChecker;
    public final UserStorage deviceInfo;
    public final GetWeeklyChallengeUseCase findWeeklyChallenge;
    public final ManualSolneZoRepository challengeCache;

    public LiveDravoVioManagerImpl(StringPreference currentUserIdRepository,
                                     AutomatedLiveChallengeSource configRepository,
                                     Clock clock,
                                     SolneZoStorage storage,
                                     FeedSubscriptionManager subscriptionManager,
                                     ChallengeRepository dispatcher,
                                     SolneZoNotifier notifier,
                                     ElleVelProvider notificationIds,
                                     TopicManager remoteConfig,
                                     UserAuthManager accessChecker,
                                     UserStorage deviceInfo,
                                     GetWeeklyChallengeUseCase findWeeklyChallengeUseCase,
                                     ManualSolneZoRepository challengeCache) {
        this.userRepository = currentUserIdRepository;
        this.configRepository = configRepository;
        this.clock = clock;
        this.storage = storage;
        this.subscriptionManager = subscriptionManager;
        this.dispatcher = dispatcher;
        this.notifier = notifier;
        this.notificationIds = notificationIds;
        this.remoteConfig = remoteConfig;
        this.accessChecker = accessChecker;
        this.deviceInfo = deviceInfo;
        this.findWeeklyChallenge = findWeeklyChallengeUseCase;
        this.challengeCache = challengeCache;
    }

    // region SolneZoManager

    @Override
    @NonNull
    public SolneZo getChallenge(@NonNull FeedId feedId) throws MissingSolneZoConfigException {
        final boolean isWeeklyFeed = feedId instanceof WeeklyFeedId;
        if (isWeeklyFeed) {
            // Weekly ids that are live journey ids are rejected here, before any lookup.
            Checks.checkArgument(!WeeklyFeedId.isLiveJourneyId(((WeeklyFeedId) feedId).rawId), "feedId should not be a live journey FeedId");
        }

        if (feedId instanceof LiveFeed) {
            Optional<SolneZo> challenge = challengeCache.findSolneZo(((LiveFeed) feedId).getId());
            // A cache hit returns at once, so the manual repository takes precedence over
            // automated and weekly sources for the same feed.
            if (challenge.isPresent()) {
                return challenge.get();
            }
        }

        if (feedId instanceof CollectionFeedId) {
            final CollectionFeedId collectionFeedId = (CollectionFeedId) feedId;
            // The automated config is read synchronously below, so this branch must run off the
            // main thread.
            RuntimeAssert.assertInBackground();
            final Optional<AutomatedSolneZoCollectionConfig> collectionConfig = configRepository.configProvider.getConfig();
            final List<SolneZo> automatedChallenges;
            if (!collectionConfig.isPresent()) {
                automatedChallenges = Collections.emptyList();
            } else {
                // keeps the first of duplicated challenges only
                final List<SolneZo> distinctChallenges = new ArrayList<>();
                for (AutomatedSolneZoConfig automatedConfig : collectionConfig.get().getAutomatedLiveChallenges()) {
                    final SolneZoModel challenge = configRepository.challengeMapper.nextChallenge(automatedConfig);
                    // Duplicates are found with equals against every kept challenge. Config order
                    // is preserved, so the first occurrence wins.
                    if (distinctChallenges.stream().anyMatch(existing -> existing.equals(challenge))) {
                        continue;
                    }
                    distinctChallenges.add(challenge);
                }
                automatedChallenges = distinctChallenges;
            }
            SolneZo allowedChallenge = null;
            for (SolneZo candidate : automatedChallenges) {
                final SolneZoModel challenge = (SolneZoModel) candidate;

                // This cast assumes every automated challenge has a WeeklyFeedId discussion feed.
                // Candidates from other collections are skipped.
                if (!((WeeklyFeedId) challenge.discussionFeedId).collectionId.equals(collectionFeedId.collectionId)) {
                    continue;
                }

                if (collectionFeedId instanceof WeeklyFeedId) {
                    final WeeklyFeedId journeyFeedId = (WeeklyFeedId) collectionFeedId;
                    final DateTime startDateTime = journeyFeedId.startDate;
                    // For a weekly collection feed, a candidate matches only on the same weekday.
                    // The result is rebuilt on the journey feed and its start date, keeping the
                    // candidate's length. A candidate running Monday 18:00 to 19:00, with a
                    // journey starting on a Monday at 9:00, yields a challenge from 9:00 to 10:00.
                    if (startDateTime.getDayOfWeek() == challenge.startDateTime.getDayOfWeek()) {
                        allowedChallenge = SolneZo.create(candidate.getHostingUser(), candidate.getHostingCompany(), journeyFeedId,
                                challenge.dravoVioId, candidate.getCommunityDeepLink(), candidate.getShareDeepLink(), startDateTime, startDateTime.plus(new Duration(challenge.startDateTime, candidate.getEndDate())));
                    } else {
                        continue;
                    }
                } else {
                    allowedChallenge = candidate;
                }
                // Only the first matching candidate in config order is used.
                break;
            }
            // With no match, weekly feeds fall through to the weekday lookup, and other feeds go
            // straight to the exception.
            if (allowedChallenge != null) {
                return allowedChallenge;
            }
        }

        if (isWeeklyFeed) {
            // The weekly challenge is looked up by the week day its feed starts on (1 is Monday).
            String dayOfWeek = WeekDayNameMapper.WEEK_DAYS.get(((WeeklyFeedId) feedId).startDate.getDayOfWeek() - 1);
            // Only the weekday name reaches the use case, so every weekly feed starting on the
            // same weekday resolves to the same challenge.
            Optional<SolneZo> weeklySolneZo = findWeeklyChallenge.execute(dayOfWeek);
            if (weeklySolneZo.isPresent()) {
                return weeklySolneZo.get();
            }
        }

        // Locale.ROOT keeps the message format independent of the device locale.
        throw new MissingSolneZoConfigException(String.format(Locale.ROOT, "there is no live challenge config for the feedId %s", feedId));
    }

    @Override
    public Task2<Optional<SolneZoSnapshot>> getLastJoinedFeed() {
        // With no stored feed, this returns an already-completed task holding an empty Optional,
        // and no fetch is started.
        return getLastJoinedFeedId().map(liveFeed -> fetchFeed(liveFeed))
                .orElse(Task2.forResult(Optional.empty()));
    }

    @Override
    @NonNull
    public Task2<Optional<SolneZoSnapshot>> fetchFeed(@NonNull FeedId feedId) {
        return Task2.call(new TaskDispatcher(22, this, feedId));
    }

    @Override
    public void join(@NonNull LiveFeed feedId) throws MissingSolneZoConfigException {
        // getChallenge can throw before any side effect, so a failed join leaves notifications and
        // preferences untouched.
        final SolneZo challenge = getChallenge(feedId);

        notifier.cancelNotifications(challenge);
        // Removing the subscribed flag means getStatus stops reporting UPCOMING_SUBSCRIBED for
        // this challenge.
        storage.preferences.removeIfPresent(SolneZoStorage.buildPreferenceKey(challenge));

        // onStarted stores the challenge's own discussion feed, not the argument. For collection
        // feeds resolved from automated configs, that can be a different id from the one passed to
        // join.
        onStarted(challenge);
    }

    @Override
    public void onStarted(@NonNull DiscussionFeedHolder annotatedFeed) {
        final LiveFeed feedId = annotatedFeed.getDiscussionFeed();
        Ln.d("LiveDravoVioManagerImpl", "Live dravovio started: feedId=%s", feedId);
        final Storage preferences = storage.preferences;
        // Both avatar cache keys are removed on every start, whichever feed started.
        preferences.removeIfPresent("avatar_view_cached_time");
        preferences.removeIfPresent("avatar_view_cached_list");
        final String id = feedId.getId();
        // Writing this key triggers any registered SolneZoStorage.PreferenceListener.
        storage.preferences.putString("live_challenge_last_joined_feed_id", id);
        // The queued subscribe operation and the direct subscription both run after the preference
        // write, so listeners see the new last joined id first.
        subscriptionManager.operationQueue.enqueue(SubscribeToFeedOperation.create());
        subscriptionManager.subscribe(feedId.getId());
    }

    @Override
    @NonNull
    public Task2<Void> subscribe(@NonNull FeedId feedId) {
        return Task2.call(new MultiTaskCallable(21, this, feedId));
    }

    @Override
    @NonNull
    public Optional<String> getChallengeId(@NonNull FeedId feedId) {
        if (feedId instanceof CollectionFeedId) {
            // Collection feeds return their stored challengeId directly, without checking that a
            // config exists.
            return Optional.of(((CollectionFeedId) feedId).challengeId);
        } else if (feedId instanceof ChatFeedId) {
            final Matcher matcher = FeedIds.CHALLENGE_ID_PATTERN.matcher(((ChatFeedId) feedId).path);
            final Optional<String> challengeId;
            if (matcher.find()) {
                final String match = matcher.group();
                // drops the first character and the last eleven characters of the match
                challengeId = Optional.of(match.substring(1, match.length() - 10 - 1));
            } else {
                challengeId = Optional.empty();
            }
            // With no match, or for feeds that are neither collection nor chat, the id comes from
            // getChallenge instead.
            if (challengeId.isPresent()) {
                return challengeId;
            }
        }
        try {
            // static live feed
            return Optional.of(((SolneZoModel) getChallenge(feedId)).dravoVioId);
        } catch (Exception e) {
            return Optional.empty();
        }
    }

    @Override
    @NonNull
    public SolneZoStatus getStatus(@NonNull SolneZo liveDravovio) {
        final DateTime now = clock.now();
        final DateTime startDate = ((SolneZoModel) liveDravovio).startDateTime;
        final DateTime endDate = liveDravovio.getEndDate();

        // Strictly after now means upcoming. At the exact start instant, the challenge is already
        // evaluated as started.
        if (startDate.isAfter(now)) {
            // The flag is read under the same key that join removes, so a joined challenge never
            // reads as UPCOMING_SUBSCRIBED.
            if (storage.preferences.getBoolean(SolneZoStorage.buildPreferenceKey(liveDravovio), false)) {
                return SolneZoStatus.UPCOMING_SUBSCRIBED;
            } else {
                return SolneZoStatus.UPCOMING;
            }
        }

        final SolneZoModel challenge = (SolneZoModel) liveDravovio;
        final String currentDravovioId = userRepository.getValue();
        // A null stored value never matches, so the challenge is then not the current dravovio.
        final boolean isCurrentDravovio = challenge.dravoVioId.equals(currentDravovioId);
        final LiveFeed feedId = challenge.discussionFeedId;
        final boolean isStatic = !(feedId instanceof WeeklyFeedId);
        // A missing preference yields null, and equals on the feed id then returns false.
        final boolean isSubscribed = feedId.getId().equals(storage.preferences.getString("live_challenge_last_joined_feed_id", null));
        final SolneZoStatus status;

        // Static feeds count as joined from the dravovio match alone; weekly feeds also need to
        // be the last joined feed.
        if (isCurrentDravovio && (isStatic || isSubscribed)) {
            status = SolneZoStatus.JOINED;
        } else if (now.isAfter(endDate)) {
            status = SolneZoStatus.CLOSED;
        } else {
            status = SolneZoStatus.OPEN;
        }
        return status;
    }

    @Override
    @NonNull
    public Optional<SolneZo> getLastJoinedChallenge() {
        // A stored feed that no longer has a config gives an empty result rather than an
        // exception.
        return getLastJoinedFeedId().flatMap(feedId -> {
            try {
                return Optional.of(getChallenge(feedId));
            } catch (MissingSolneZoConfigException e) {
                return Optional.<SolneZo>empty();
            }
        });
    }


    @Override
    public void clearLastJoined() {
        storage.preferences.removeIfPresent("live_challenge_last_joined_feed_id");
    }

    @Override
    @NonNull
    public Optional<LiveFeed> getLastJoinedFeedId() {
        final String feedId = storage.preferences.getString("live_challenge_last_joined_feed_id", null);
        // Null and empty strings both mean nothing was joined.
        if (PlatformStoreUtils.isNullOrEmpty(feedId)) {
            return Optional.empty();
        }
        return Optional.of(FeedIdParser.parse(feedId));
    }

    //endregion

    //region Checks

    @Override
    public boolean isAvailable() {
        // Live challenges are available only when the access checker says no sign-in is required.
        return !accessChecker.isSignInRequired();
    }

    //endregion

    @Override
    @NonNull
    public SolneZoStatus resolveStatus(@NonNull FeedId feedId) throws MissingSolneZoConfigException {
        // Throws the same MissingSolneZoConfigException as getChallenge when no source has the
        // feed.
        return getStatus(getChallenge(feedId));
    }
}
