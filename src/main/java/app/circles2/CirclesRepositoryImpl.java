/*
 * Implements CirclesRepository by combining remote CircleApi calls, on-device storage and the
 * "circles" feature flag into Task2 chains. Most operations check isCirclesDisabled first and then
 * return early with an empty list, an error task, a cancelled task, false or 0. Create and update
 * both resolve the draft with resolveRequestCircle, turn it into a request with
 * CircleRequestMapper, send it, and map the reply to a CircleIdResult with CircleResponseMapper.
 * Membership queries go through fetchCircleList and then narrow the result to the requested ids.
 * These mapper and callback classes are handed this instance, so they read its fields (remoteApi,
 * clock, mapper).
 */
package app.circles2;

import androidx.compose.ui.platform.b2_2;

import app.async.ResultContinuation2;
import app.async.TaskContinuation2;
import app.backup.ActionDispatcher;
import app.cache.CircleCache;
import app.callbacks3.ActionDispatcher2;
import app.callbacks3.CallbackAdapter;
import app.callbacks3.DispatchCallback;
import app.callbacks3.MultiCallback;
import app.camera.impl.DispatchingCallback;
import app.camera2.UpdateSuccessCallback;
import circles3.CachedCircle;
import app.circle.ContentOwnerHolder;
import circlemodel.CircleDraft;
import app.circlemodels.JoinedCircleModel;
import app.circles.JoinedCirclesStorage;
import app.circles3.CirclesDiscoverSectionModel;
import app.ui.today.MultiActionConsumer;
import app.content4.ValueMapper;
import app.app.continuations.ApiTask;
import app.continuations.FirstMatchMapper;
import app.events.EventBus;
import app.circles.FeedStore;
import app.operation.PredicateFilter;
import app.functional.GarviDexModel;
import app.circle2.CircleConfig;
import app.operation.BackupRestoreUseCase;
import remoteconfig.RemoteConfig;
import app.storage.UiStorage;
import app.task.Task2;
import app.time.Clock;
import app.timing.TimeHelper;
import app.work.tasks.MultiTask;

import circles2.CircleApi;
import circles2.CircleRepository;
import circles2.CircleStore;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinFeedsRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.LeaveFeedsRequestJson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class CirclesRepositoryImpl implements CirclesRepository {

    /**
     * Used for every network call here. CircleOptionalMapper also reads it to send create
     * requests.
     */
    public final CircleApi remoteApi;

    /**
     * Evicted by leaveCircle and passed to MultiActionConsumer by joinCircles before the remote
     * request goes out.
     */
    public final CircleRepository localStore;

    public final CircleCache cacheStore;

    /**
     * Its underlying storage is also where getCurrentUserId reads the user id.
     */
    public final UiStorage joinedFeeds;

    /**
     * The on-device record of joined circles, read by loadCircles, joinedCircles and
     * isJoinedLocally.
     */
    public final JoinedCirclesStorage membershipSource;

    public final CircleStore joinStore;

    public final RemoteConfig configProvider;

    /**
     * Gives the day index sent by loadCircleTopics. CircleRequestMapper also reads it for create
     * requests.
     */
    public final Clock clock;

    /**
     * Shared with CircleRequestMapper (through this repository) and with the CircleResponseMapper
     * instances built here.
     */
    public final CircleJoinMapper mapper;
    /**
     * Holds the "circles" flag that isCirclesDisabled evaluates on every call, so the result can
     * change while the app runs.
     */
    public final Feature featureFlags;

    public final FeedStore feedStore;

    /** The discover list's sections (TaskContinuation2 12). */
    public final app.circles.CirclesDiscoverConfigProvider discoverConfig;

    public final CircleMemo memo = new CircleMemo();

    public final EventBus eventBus;

    public CirclesRepositoryImpl(CircleApi remoteApi, CircleRepository localStore, CircleCache cacheStore, FeedStore feedStore, UiStorage joinedFeeds, JoinedCirclesStorage membershipSource,
                                 CircleStore joinStore, RemoteConfig configProvider, Clock clock,
                                 CircleJoinMapper mapper, Feature featureFlags,
                                 EventBus eventBus) {
        this.remoteApi = remoteApi;
        this.localStore = localStore;
        this.cacheStore = cacheStore;
        this.feedStore = feedStore;
        this.joinedFeeds = joinedFeeds;
        this.membershipSource = membershipSource;
        this.joinStore = joinStore;
        this.configProvider = configProvider;
        // Built here rather than injected, from the same configProvider and a new GsonSerializer.
        this.discoverConfig = new app.circles.CirclesDiscoverConfigProvider(configProvider, new json.gson.GsonSerializer());
        this.clock = clock;
        this.mapper = mapper;
        this.featureFlags = featureFlags;
        this.eventBus = eventBus;
    }

    /**
     * Read from the default storage under "user_id", where app.storage.UserStorage keeps it (the
     * joined feeds' UiStorage is built on the same storage).
     */
    @Override
    public Optional<String> getCurrentUserId() {
        // The default is null, so a missing value gives an empty Optional rather than an empty
        // string.
        return Optional.ofNullable(joinedFeeds.storage.getString("user_id", null));
    }

    @Override
    public Task2<List<CachedCircle>> loadCircles() {
        // When disabled, returns a finished task with an empty list and makes no storage or
        // network calls.
        if (isCirclesDisabled()) {
            return Task2.forResult(Collections.emptyList());
        }

        // what we have on device
        final Collection<ContentOwnerHolder> joinedCircleFeeds = membershipSource.getCircles();
        // ValueMapper(12) produces one value per on-device holder. The raw cast is needed because
        // the mapper's output type is not declared.
        List<String> feedIds = (List) joinedCircleFeeds.stream().map(new ValueMapper(12)).collect(Collectors.toList());

        // ActionDispatcher2(16) receives both the loaded memberships and the on-device holders,
        // and it runs only on the success path.
        return loadMemberships(feedIds)
                .onSuccess(new ActionDispatcher2(16, this, joinedCircleFeeds));
    }

    @Override
    public boolean hasCircles() {
        final Collection<ContentOwnerHolder> joinedCircleFeeds = joinedCircles();

        // Returns true when at least one holder passes PredicateFilter(4). It returns false on an
        // empty collection, which includes the disabled case.
        return joinedCircleFeeds.stream().anyMatch(new PredicateFilter(4));
    }

    @Override
    public boolean hasJoinedCircles() {
        final Collection<ContentOwnerHolder> joinedCircleFeeds = joinedCircles();

        // Unlike hasCircles, this counts any stored holder and applies no filter.
        return !joinedCircleFeeds.isEmpty();
    }

    @Override
    public Task2<List<JoinedCircleModel>> loadCircleTopics() {
        if (isCirclesDisabled()) {
            return Task2.forResult(Collections.emptyList());
        }

        final DateTime today = clock.now();
        // Today's day index is sent with the joined-feeds request, and MultiCallback(mapper, 12)
        // maps the result.
        final int todayIndex = TimeHelper.getInstance().getDayIndex(today);

        Task2 joinedFeedsTask = remoteApi.fetchJoinedFeeds(todayIndex);
        return joinedFeedsTask.onSuccess(new app.callback.MultiCallback(mapper, 12));
    }

    @Override
    public Task2<GarviDexModel> deleteCircle(final String circleId) {
        if (isCirclesDisabled()) {
            // A disabled feature gives an error task here rather than an empty result, so a caller
            // that should not have called this sees the failure.
            return Task2.forError(new IllegalStateException("Circles feature is disabled, deleteCircle should not be called"));
        }

        // continueWith runs whether the remote delete succeeds or fails, and ActionDispatcher2(14)
        // gets the circleId to act on.
        return remoteApi.deleteCircle(circleId).continueWith(new ActionDispatcher2(14, this, circleId));
    }

    @Override
    public Task2 updateCircle(CircleDraft circle, String originalCircleId) {
        if (isCirclesDisabled()) {
            return Task2.forError(new IllegalStateException("Circles feature is disabled, updateCircle should not be called"));
        }

        // The draft is first resolved, possibly through a fetch. Kind 0 then makes it an update
        // request, DispatchCallback(18) sends it under originalCircleId, and
        // UpdateSuccessCallback(3) sees the outcome with the id and the draft. Finally kind 1 of
        // CircleResponseMapper maps the reply to a CircleIdResult.
        Task2 task = resolveRequestCircle(circle).map(new CircleRequestMapper(this, 0))
                .onSuccessTask(new DispatchCallback(18, this, originalCircleId))
                .continueWith(new UpdateSuccessCallback(3, this, originalCircleId, circle));
        return task.map(new CircleResponseMapper(mapper, 1));
    }

    @Override
    public Task2<GarviDexModel> leaveCircle(final String circleId) {
        if (isCirclesDisabled()) {
            // Unlike delete and update, a disabled feature gives a cancelled task here.
            return Task2.cancelled();
        }

        //Delete local circle
        localStore.evictCircles(circleId);

        //Leave circle via remote API
        final LeaveFeedsRequestJson leaveFeedsRequestJson = new LeaveFeedsRequestJson(Collections.singletonList(circleId));
        // The local copy has already been evicted before this call, so it stays removed even if
        // leaveFeeds fails.
        return remoteApi.leaveFeeds(leaveFeedsRequestJson);
    }

    @Override
    public int countJoinedCircles() {
        Collection<ContentOwnerHolder> joinedFeeds = joinedCircles();
        // Returns 0 when the feature is disabled, because joinedCircles then returns an empty
        // list.
        return joinedFeeds.size();
    }

    @Override
    public Task2 createCircle(CircleDraft circle) {
        if (isCirclesDisabled()) {
            return Task2.forError(new IllegalStateException("Circles feature is disabled, createCircle should not be called"));
        }

        // Kind 1 of CircleRequestMapper builds the create request, CircleOptionalMapper kind 0
        // sends it through remoteApi.createCircle, DispatchingCallback(18) gets the draft, and
        // kind 2 of CircleResponseMapper turns the reply into a CircleIdResult.
        Task2 task = resolveRequestCircle(circle).map(new CircleRequestMapper(this, 1))
                .flatMap(new CircleOptionalMapper(this, 0))
                .subscribe(new DispatchingCallback(18, this, circle));
        return task.map(new CircleResponseMapper(mapper, 2));
    }

    @Override
    public Task2<Optional<CachedCircle>> findCircle(final String circleId) {
        // With a null id, the loaded circles go straight to ApiTask(6). With an id,
        // ResultContinuation2 looks for it, and an empty result makes CircleOptionalMapper kind 1
        // call loadCircles a second time.
        if (circleId == null) {
            return loadCircles()
                    .continueWith(new ApiTask(6));
        } else {
            return loadCircles()
                    .continueWith(new ResultContinuation2(circleId, 4))
                    .flatMap(new CircleOptionalMapper(this, 1));
        }
    }

    @Override
    public Task2<Boolean> checkJoined(String circleId) {
        // BackupRestoreUseCase(5) turns the membership task into a Boolean.
        return getCircleMembership(circleId)
                .continueWith(new BackupRestoreUseCase(5));
    }

    @Override
    public Task2<List<CirclesDiscoverSectionModel>> loadCircleSuggestions() {
        final Task2<List<CircleConfig>> listTask2 = fetchCircleList();
        // This continuation runs on Task2.DEFAULT_EXECUTOR whether the list task succeeds or
        // fails.
        return listTask2
                .continueWith(new TaskContinuation2(this, 12), Task2.DEFAULT_EXECUTOR);
    }

    @Override
    public boolean isJoinedLocally(String circleId) {
        if (isCirclesDisabled()) {
            return false;
        }

        // Returns false without touching storage when the feature is disabled; otherwise it does
        // an exact lookup among the stored ids.
        return membershipSource.getIds().contains(circleId);
    }

    @Override
    public Task2<CircleConfig> getCircleMembership(String circleId) {
        // Wraps the single id in a one-element list, and FirstMatchMapper(circleId, 2) picks its
        // entry from the result.
        return loadMemberships(Collections.singletonList(circleId))
                .onSuccess(new FirstMatchMapper(circleId, 2));
    }

    @Override
    public Task2<List<CircleConfig>> loadMemberships(Collection<String> circleIds) {
        // The full list is first passed to CallbackAdapter together with the ids.
        // ActionDispatcher2(15) then starts a follow-up task. When the feature is disabled, the
        // chain starts from an empty list.
        return fetchCircleList()
                .onSuccess(new CallbackAdapter(circleIds, 27))
                .onSuccessTask(new ActionDispatcher2(15, this, circleIds));
    }

    @Override
    public Task2<List<CircleConfig>> loadAllMemberships() {
        // Applies MultiCallback(17) to the whole list without any id filter.
        return fetchCircleList()
                .onSuccess(new MultiCallback(17));
    }

    @Override
    public Task2 joinCircles(int enrollMo, ArrayList circleNames) {
        if (isCirclesDisabled()) {
            return Task2.forResult(Collections.emptyList());
        }

        CircleRepository localStore = this.localStore;
        // Each name goes to MultiActionConsumer with localStore before the remote join, so those
        // local calls happen even if joinFeeds later fails.
        circleNames.stream().forEach(new MultiActionConsumer(localStore, 5));
        Task2 joinTask = remoteApi.joinFeeds(JoinFeedsRequestJson.createForCircles(enrollMo, circleNames));
        // Kind 0 of CircleResponseMapper maps the joined entries in the response.
        return joinTask.map(new CircleResponseMapper(mapper, 0));
    }

    @Override
    public int getInitialCirclesToJoin() {
        if (isCirclesDisabled()) {
            return 0;
        }

        Integer defaultCount = 3;
        Integer initialCirclesToJoin = configProvider.getInteger("config_circles_initial_number_of_circles_to_join", defaultCount);

        // A negative value, for example -1, is logged and replaced by 3. Zero is accepted, and
        // when the key is unset getInteger returns the default 3.
        if (initialCirclesToJoin.intValue() < 0) {
            Ln.wtf("CirclesRepositoryImpl", "`config_circles_initial_number_of_circles_to_join`=%d but should be >=0. Using default value=%d", initialCirclesToJoin, Integer.valueOf(3));
            return 3;
        }

        return initialCirclesToJoin;
    }

    public final Task2<List<CircleConfig>> fetchCircleList() {
        if (isCirclesDisabled()) {
            return Task2.forResult(Collections.emptyList());
        }

        // The list is loaded inside MultiTask(this, 9), which Task2.call runs; when the feature is
        // disabled the method returns before that.
        return Task2.call(new MultiTask(this, 9));
    }

    /**
     * Returns an empty list when disabled, so hasCircles gives false, hasJoinedCircles gives false
     * and countJoinedCircles gives 0.
     */
    public final List<ContentOwnerHolder> joinedCircles() {
        if (isCirclesDisabled()) {
            return Collections.emptyList();
        }
        return membershipSource.getCircles();
    }

    public final boolean isCirclesDisabled() {
        return !featureFlags.evaluateFlag("circles");
    }

    public final Task2 resolveRequestCircle(CircleDraft circle) {
        final Optional<String> circleId = circle.circleId;

        // A draft whose id is absent or accepted by b2_2.x0 is used as it is. Otherwise the circle
        // is fetched by id and ActionDispatcher(circle, 2) combines the fetched data with the
        // draft.
        if (!circleId.isPresent() || b2_2.x0(circleId.get())) {
            return Task2.forResult(circle);
        }

        String id = circleId.get();
        return this.remoteApi.fetchCircle(id)
                .onSuccess(new ActionDispatcher(circle, 2));
    }
}
