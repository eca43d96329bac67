/*
 * Loads the members of a live feed as a chain of background tasks and answers two questions about
 * a feed's membership record. loadMembers runs a DeferredTask step, then a DispatchingCallback
 * step with the feed, then a TaskContinuation step with the full params, and yields
 * MembersDataBase. The later two steps run on the default executor. hasEnoughMembers and
 * isFollowed both look up the feed's record in membershipStore and treat the absence of a record
 * as false.
 */
package app.feed.members;

import solnezo.SolneZoStorage;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;

import livefeed.LiveFeed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import posts.PostRepository;

import app.android.MappingFunction;
import app.storage.UserStorage;
import app.dispatch6.DispatchingCallback;
import app.task.Task2;
import app.challenge.share.ShareLookup;
import app.continuations.TaskContinuation;
import app.dailycheck.DeferredTask;
import app.habit.background.SwitchFunction;
import app.solnezo.ManualSolneZoRepository;
import lookup.LookupResolver;
import members.MembersDataBase;

import app.time.Clock;

public final class LoadMembersUseCase {
    public final AtomicBoolean loading = new AtomicBoolean();

    public final PostRepository memberRepository;
    public final ShareLookup sessionStore;
    public final SolneZoStorage followRepository;
    public final Clock rewardsRepository;
    public final LookupResolver profileStore;
    public final ManualSolneZoRepository membershipStore;
    public final UserStorage feedStore;

    public LoadMembersUseCase(
            PostRepository memberRepository,
            ShareLookup sessionStore,
            SolneZoStorage followRepository,
            Clock rewardsRepository,
            LookupResolver profileStore,
            ManualSolneZoRepository membershipStore,
            UserStorage feedStore
    ) {
        this.memberRepository = memberRepository;
        this.sessionStore = sessionStore;
        this.followRepository = followRepository;
        this.rewardsRepository = rewardsRepository;
        this.profileStore = profileStore;
        this.membershipStore = membershipStore;
        this.feedStore = feedStore;
    }

    public final Task2<MembersDataBase> loadMembers(LoadMembersParams params) {
        final LiveFeed feed = params.feed;

        // params.feed must be non-null; calling getId() on null throws NullPointerException before
        // any task starts.
        Ln.i("LoadMembersUseCase", "Loading members for feed: %s", feed.getId());

        return Task2.callInBackground(new DeferredTask(this, 8))
                .continueWithTask(new DispatchingCallback(3, this, feed), Task2.DEFAULT_EXECUTOR)
                .continueWith(new TaskContinuation(9, this, params), Task2.DEFAULT_EXECUTOR, null);
    }

    /**
     * True for four or more members, whatever the record says. Below four, it is true only if the
     * record maps to true under MappingFunction 29 and at least one member exists. For example, 3
     * members and no record give false, 1 member with a true mapping gives true, and an empty list
     * always gives false.
     */
    public final boolean hasEnoughMembers(LiveFeed feed, List members) {
        return members.size() >= 4 || ((Boolean) membershipStore.findSolneZo(feed.getId()).map(new MappingFunction(29)).orElse(Boolean.FALSE) && !members.isEmpty());
    }

    /**
     * A feed with no record in membershipStore counts as not followed; otherwise SwitchFunction 6
     * decides.
     */
    public final boolean isFollowed(LiveFeed feed) {
        return (Boolean) membershipStore
                .findSolneZo(feed.getId())
                .map(new SwitchFunction(this, 6))
                .orElse(Boolean.FALSE);
    }

    public static final class LoadMembersParams {
        public final LiveFeed feed;
        public final Dravovio dravovio;
        public final MembersPlacement placement;

        /**
         * Copies the builder's three fields, so later changes to the builder do not reach these
         * params.
         */
        public LoadMembersParams(LoadMembersParamsBuilder builder) {
            placement = builder.placement;
            feed = builder.feed;
            dravovio = builder.dravovio;
        }
    }

    public static final class LoadMembersParamsBuilder {
        public LiveFeed feed;
        public Dravovio dravovio;
        public MembersPlacement placement;
    }
}
