/*
 * Implements Continuation2 as one class whose continueWith behaviour is picked by an integer kind,
 * with three captured objects cast to whatever that kind expects. The caller fixes kind and
 * argument order at construction, and a mismatch shows up only as a ClassCastException when the
 * continuation runs. Kinds 0 and 1 finish loads started by PreloadLottieRequest. The other kinds
 * map purchase, circle, feed, share, deeplink, streak, dravovio, login, challenge and prefetch
 * results into a value, a follow-on task or a view update. Any kind outside 0 to 14 runs the
 * default prefetch branch.
 */
package app.lottie;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.MissingDravoVioForLanguageException;
import co.sylavik.shared.util.RuntimeAssert;

import com.airbnb.lottie.LottieAnimationView;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.callbacks3.ComputeTask;
import app.camera.CallbackDispatcher;
import app.circle2.CircleConfig;
import app.deeplink.DeeplinkContext;
import app.dispatch4.CallbackConsumer;
import app.dispatch6.StepDispatcher;
import app.dispatch6.TaskDispatcher;
import app.feed.DiscussionFeed;
import feed.FeedId;
import livefeed.LiveFeed;
import app.feed4.DravoVioUpdater;
import app.habit.background.SwitchFunction;
import app.habit3.HabitRepositoryPresenter;
import app.login.LoginPresenter;
import app.challenge.WeeklyChallengePresenter;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.purchase.ProductResult;
import app.billing.PurchaseState;
import store.SubscriptionStore;
import app.ritual.RitualPresenter;
import app.share2.ShareOption2;
import app.dravovio.DravoVioData;
import app.dravovio.DravoVioRepository;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import text.TextFormatter;
import enumsupport.AppTypeEnum;
import app.wiring.CircleSyncDependencies;

import challenge.presenter.ChallengeSyncPresenter;

import soldelio.DeeplinkDelegateRepository;
import soldelio.DeeplinkHandler;

import feed3.FeedPresenter;

import h10.x_2;

import livesession.SolneZo;
import livesession.SolneZoModel;

import org.joda.time.DateTime;

import share.ui.GenericSharePresenter;

import streak.StreakViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

// Shared continuation whose behaviour is chosen by kind; first, second and third are its captured values.
public final class CompositeTask implements Continuation2 {

    /**
     * Each slot is reinterpreted per kind, so the same field may hold a request, a presenter, an
     * id or a list.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the switch case in continueWith; 0 to 14 have their own cases, and every other
     * value, including negatives, runs the default branch.
     */
    public final int kind;

    public CompositeTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        int i = this.kind;
        switch (i) {
            // Kind 0 finishes a preload into a view, chained from PreloadLottieRequest.loadInto,
            // so the incoming task is request.task.task itself.
            case 0 : 
                PreloadLottieRequest request = (PreloadLottieRequest) first;
                LottieCallback callback = (LottieCallback) second;
                LottieAnimationView lottieView = (LottieAnimationView) third;
                // On a fault only onFailure runs; getResult is never reached, and the view keeps
                // its previous composition.
                if (task.isFaulted()) {
                    callback.onFailure();
                } else {
                    // The composition is set and j() called before onSuccess, so the callback sees
                    // the view already updated.
                    lottieView.setComposition(request.task.task.getResult());
                    lottieView.j();
                    callback.onSuccess();
                }
                return null;
            // Kind 1 mirrors kind 0 for an x_2 drawable, chained from
            // PreloadLottieRequest.loadIntoDrawable.
            case 1 : 
                PreloadLottieRequest request2 = (PreloadLottieRequest) first;
                LottieCallback callback2 = (LottieCallback) second;
                x_2 lottieDrawable = (x_2) third;
                if (task.isFaulted()) {
                    callback2.onFailure();
                } else {
                    lottieDrawable.l(request2.task.task.getResult());
                    lottieDrawable.i();
                    callback2.onSuccess();
                }
                return null;
            // Kind 2 turns a PurchaseState into a ProductResult.
            case 2 : 
                String stringKey = (String) first;
                String oldId = (String) second;
                String newId = (String) third;

                PurchaseState state = (PurchaseState) task.getResult();
                // Only PRIMARY_USED rewrites the key, replacing every occurrence, e.g.
                // "pro_a_monthly" with oldId "pro_a" and newId "pro_b" gives "pro_b_monthly"; a
                // key without oldId is unchanged.
                String stringValue = state == PurchaseState.PRIMARY_USED ? stringKey.replace(oldId, newId) : stringKey;
                // True only for USED, so PRIMARY_USED yields a swapped key with false.
                boolean is_used = state == PurchaseState.USED;
                // Returns a completed Task2 holding the result rather than the ProductResult
                // itself.
                return Task2.forResult(new ProductResult(stringValue, is_used));
            // Kind 3 maps the secondary product's trial flag to a PurchaseState.
            case 3 : 
                SubscriptionStore store = (SubscriptionStore) first;
                String primarySku = (String) second;
                String oldSku = (String) third;

                Boolean isTrialUsed = (Boolean) task.getResult();
                // Stored before branching, so the cache entry exists whichever state is returned.
                store.trialsByProduct.put(primarySku, isTrialUsed);
                // Both log texts treat the primary trial as used; the flag only chooses between
                // USED and PRIMARY_USED.
                if (isTrialUsed) {
                    Ln.d("TrialHandler", "Primary (%s) and secondary (%s) products trials used", new Object[]{oldSku, primarySku});
                    return PurchaseState.USED;
                }
                Ln.d("TrialHandler", "Primary product (%s) trial used but secondary product (%s) trial not used", new Object[]{oldSku, primarySku});
                return PurchaseState.PRIMARY_USED;
            // Kind 4 records circles joined during onboarding.
            case 4 : 
                CircleSyncDependencies dependencies = (CircleSyncDependencies) first;
                Set<String> circleIdsSet = (Set<String>) second;
                Capture joinedCount = (Capture) third;

                // Logs the whole requested id set, not individual failures, then rethrows the
                // task's error.
                if (task.isFaulted() || task.getResult() == null) {
                    Ln.e("JoinInitiallyChosenCirclesUseCase", "Cannot join circle with ID: %s", new Object[]{circleIdsSet});
                    throw task.getError();
                }

                List<CircleConfig> joinedCircles = (List<CircleConfig>) task.getResult();
                // Each joined config is mapped through SwitchFunction kind 3 with the
                // dependencies, and the mapped list is passed to joinedState.join.
                List<?> joinedCircleContext = (List<?>) joinedCircles.stream()
                        .map(new SwitchFunction(dependencies, 3))
                        .collect(Collectors.toList());
                dependencies.joinedState.join((List) joinedCircleContext);
                // Count is the same on every event, e.g. three joined circles send three events
                // each with Count 3.
                int num_joined = joinedCircles.size();
                AnalyticsTracker analytics = dependencies.analytics;
                // identify is called once, before any event is tracked.
                analytics.identify();
                for (CircleConfig config : joinedCircles) {
                    // Source is "config" for circles joined by default and "manual" for the rest.
                    analytics.trackEventWithProperties("Circle Followed", new AnalyticsEvent.EventParams(new Object[]{
                            "Count", num_joined,
                            "Id", config.getId(),
                            "Name", config.getName(),
                            "Type", "Circle Onboarding",
                            "Source", config.getJoinedByDefault() ? "config" : "manual"}));
                }
                // Stream map keeps the element count, so this equals num_joined.
                joinedCount.setValue(joinedCircleContext.size());
                // The continuation's result is the current time from the dependencies' clock.
                return dependencies.clock.now();
            // Kind 5 ignores the incoming task and delegates to loadInviteCardMembers with the
            // captured feed and dravovio.
            case 5 : 
                FeedPresenter presenter = (FeedPresenter) first;
                LiveFeed liveFeed = (LiveFeed) second;
                Dravovio dravovio = (Dravovio) third;
                return presenter.loadInviteCardMembers(liveFeed, dravovio);
            // Kind 6 reports the outcome of starting a share.
            case 6 : 
                GenericSharePresenter sharePresenter = (GenericSharePresenter) first;
                ShareOption2 option = (ShareOption2) second;
                Capture capture2 = (Capture) third;
                // A fault is only logged with the target id; the view update below runs in both
                // cases.
                if (task.isFaulted()) {
                    Ln.e("GenericSharePresenter", "Failed to start share process with shared id %s", new Object[]{option.getTarget().getId()});
                }
                // ComputeTask kind 2 receives the task itself, faulted or not, along with the
                // option and capture.
                sharePresenter.runOnView(new ComputeTask(sharePresenter, task, option, capture2, 2));
                return null;
            // Kind 7 builds a DeeplinkContext from a fetched dravovio and the deeplink input.
            case 7 : 
                DeeplinkHandler handler = (DeeplinkHandler) first;
                DeeplinkHandler.Input input = (DeeplinkHandler.Input) second;
                Capture capture3 = (Capture) third;
                // A null dravovio yields null and leaves capture3 untouched.
                if (task.getResult() != null) {
                    Dravovio syvalix = (Dravovio) task.getResult();
                    String dravovioId = input.getDravoVioId();
                    Optional<FeedId> feedId = input.getFeedId();
                    // feedRepository must be a DeeplinkDelegateRepository, or this cast throws
                    // ClassCastException.
                    DeeplinkDelegateRepository delegateRepository = (DeeplinkDelegateRepository) handler.feedRepository;
                    // Type codes: 1 for a standard dravovio and 2 for a non-standard one without
                    // a feed. With a feed, it is 3 when the live challenge's discussionFeedId is a
                    // DiscussionFeed and 4 otherwise.
                    int dravovioType = 1;
                    if (!syvalix.isStandardType()) {
                        dravovioType = 2;
                        if (feedId.isPresent()) {
                            FeedId feed = feedId.get();
                            SolneZo solneZo = delegateRepository.delegate.getChallenge(feed);
                            // The challenge is looked up only for non-standard dravovios that come
                            // with a feed id.
                            if (((SolneZoModel) solneZo).discussionFeedId instanceof DiscussionFeed) {
                                dravovioType = 3;
                            } else {
                                dravovioType = 4;
                            }
                        }
                    }
                    String typeString = r80.c_2.UPPER_UNDERSCORE.b(r80.c_2.LOWER_UNDERSCORE, AppTypeEnum.nameOf(dravovioType));
                    // Keys are literal placeholders; the feed id entry is added only when present,
                    // so the map holds two or three entries.
                    HashMap<String, String> params = new HashMap<>(3);
                    params.put("{{SKILLTRACK_ID}}", dravovioId);
                    params.put("{{SKILLTRACK_TYPE}}", typeString);
                    if (feedId.isPresent()) {
                        params.put("{{FEED_ID}}", feedId.get().getId());
                    }
                    // Substitutes the placeholders into the input deeplink, and stores the
                    // resolved result in capture3 for later steps.
                    String initUrl = handler.launchGateway.withKeywords(params).apply(input.getDeeplink());
                    capture3.setValue(handler.deeplinkResolver.resolve(initUrl));
                    // Copies the same entries into a new map, asserting each key matches
                    // KEYWORD_PATTERN before copying it.
                    HashMap<String, String> customParams = new HashMap<>();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        RuntimeAssert.assertTrue(TextFormatter.KEYWORD_PATTERN.matcher(key).matches(), "withKeyword should only be used with {{KEYWORDS}}");
                        customParams.put(key, value);
                    }
                    Ln.ifTrue(customParams.isEmpty()).e("DeeplinkContext", "Building empty DeeplinkContext");
                    return new DeeplinkContext(customParams);
                }
                return null;
            // Kind 8 refreshes streak state and chains the next load.
            case 8 : 
                StreakViewModel streakViewModel = (StreakViewModel) first;
                Container state2 = (Container) second;
                DateTime afterDate = (DateTime) third;
                // The state update from the incoming task is issued before the month load starts,
                // and the load's task becomes the result.
                TaskDispatcher updateStateFunc = new TaskDispatcher(10, streakViewModel, task);
                ((MviContainer) state2).updateState(updateStateFunc);
                return streakViewModel.streakSync.loadMonth(afterDate);
            // Kind 9 passes a dravovio fetch through, translating a missing language.
            case 9 : 
                DravoVioRepository repository = (DravoVioRepository) first;
                String dravoVioId = (String) second;
                String locale = (String) third;
                // The 404 check must come before the generic rethrow below. Otherwise a missing
                // dravovio would surface as a plain ApiException instead of carrying the id and
                // locale.
                if ((task.getError() instanceof ApiException && ((ApiException) task.getError()).statusCode == 404)) {
                    throw new MissingDravoVioForLanguageException(dravoVioId, locale);
                }
                // Any other error, including an ApiException with another status, is rethrown
                // unchanged.
                if (task.getError() != null) {
                    throw task.getError();
                }
                // Reached only without an error, so the result is passed on as DravoVioData.
                return (DravoVioData) task.getResult();
            // Kind 10 needs both captures filled by earlier steps; the incoming task is not read.
            case 10 : 
                ChallengeSyncPresenter syncPresenter = (ChallengeSyncPresenter) first;
                Capture dravovioId2 = (Capture) second;
                Capture goal = (Capture) third;
                // If either capture is empty, both values are logged and nothing reaches the view.
                if (!dravovioId2.hasValue() || !goal.hasValue()) {
                    Ln.e("ChallengeCompletedPresenter", "Dravovio or SkillGoal is absent " + dravovioId2.getValue() + " " + goal.getValue());
                    return null;
                }
                // Otherwise DravoVioUpdater kind 2 runs on the view with both captures.
                syncPresenter.runOnView(new DravoVioUpdater(dravovioId2, goal, 2));
                return null;
            // Kind 11 forwards the habit result to the view.
            case 11 : 
                HabitRepositoryPresenter habitPresenter = (HabitRepositoryPresenter) first;
                CallbackDispatcher dispatcher = (CallbackDispatcher) second;
                Capture habitCount = (Capture) third;
                // No fault check here; ComputeTask kind 6 receives the task as is, with the
                // dispatcher and the count capture.
                habitPresenter.runOnView(new ComputeTask(habitPresenter, task, dispatcher, habitCount, 6));
                return null;
            // Kind 12 ignores the task and posts StepDispatcher kind 22 with the ritual and its
            // step list to the view.
            case 12 : 
                RitualPresenter ritualPresenter = (RitualPresenter) first;
                Ritual ritual = (Ritual) second;
                ArrayList<String> steps = (ArrayList<String>) third;
                ritualPresenter.runOnView(new StepDispatcher(22, ritual, steps));
                return null;
            // Kind 13 builds and uploads the user profile.
            case 13 : 
                LoginPresenter loginPresenter = (LoginPresenter) first;
                String userId = (String) second;
                Capture capture4 = (Capture) third;
                UserProfile.UserProfileParams profileParams = new UserProfile.UserProfileParams();
                profileParams.fullName = loginPresenter.userStorage.getFullName();
                // The incoming task's result is the photo url; if fileProvider finds an entry for
                // userId, CallbackConsumer kind 11 applies it to the same params before the
                // profile is built.
                profileParams.photoUrl = (String) task.getResult();
                loginPresenter.fileProvider.find(userId).ifPresent(new CallbackConsumer(profileParams, 11));
                UserProfile profile = new UserProfile(profileParams);
                // The profile is captured before the update call, so later steps can read it even
                // if the update fails.
                capture4.setValue(profile);
                // The update task becomes the continuation's result.
                return loginPresenter.profileApi.updateUserProfile(profile);
            // Kind 14 resolves a fetched dravovio to its challenge.
            case 14 : 
                WeeklyChallengePresenter challengePresenter = (WeeklyChallengePresenter) first;
                String id = (String) second;
                Capture capture5 = (Capture) third;
                // On a fault the id is logged, null is returned and capture5 stays empty.
                if (task.isFaulted()) {
                    Ln.e("MainPresenter", task.getError(), "Failed to fetch dravovio " + id);
                    return null;
                }
                Dravovio dravovio3 = (Dravovio) task.getResult();
                // The capture holds the challenge looked up by the dravovio's uid, while the
                // dravovio itself becomes the result.
                capture5.setValue(challengePresenter.challengeRepository.findById(dravovio3.getUid()));
                return dravovio3;
            // Default branch: gathers prefetched event files, then waits on the follow-up tasks;
            // the incoming task is not read.
            default : 
                List<Task2> fetchTasks = (List<Task2>) first;
                List<String> eventFiles = (List<String>) second;
                List followUpTasks = (List) third;
                // A task adds its result whenever that result is non-null, even if faulted, and
                // files keep the order of fetchTasks.
                for (Task2 task2 : fetchTasks) {
                    if (task2.getResult() != null) {
                        eventFiles.add((String) task2.getResult());
                    }
                    if (task2.isFaulted()) {
                        Ln.e("StorePrefetcher", task2.getError(), "Cannot prefetch onboarding file");
                    }
                }
                // The result is a task that completes once every follow-up task has completed.
                return Task2.whenAll(followUpTasks);
        }
    }
}
