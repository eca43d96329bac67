/*
 * Bundles many unrelated task continuations into one Continuation2, chosen by id: subscription and
 * entitlement checks, upgrade discount pricing, analytics enrichment, profile, feed, share,
 * deeplink, reminder, tab and store-prefetch steps. Each branch casts the owner and the two
 * argument fields back to its own types, reads the previous Task2's result or error, and returns a
 * plain value, a follow-up task, or null. Several branches share state with other steps through
 * Capture objects, reading values stored elsewhere or storing values for later readers. Ids 0 to
 * 25 have their own branch; every other id runs the store prefetch branch.
 */
package app.async;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.auth.UserAuthManager;
import app.backup.restore.OperationQueue;
import app.backup.restore.QueueEntry;
import app.callback.MultiCallback;
import app.camera.impl.Strings;
import app.community.UpsellDeeplinkPresenter;
import app.content3.ActionHandler;
import app.content4.TaskContinuation;
import app.dailycheck2.ReminderFilter;
import app.dailycheck2.RitualManager;
import app.deferred.DeferredPostPresenter;
import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;
import app.deferred.PostActionTask;
import app.dispatch5.ActionDispatcher;
import app.dispatch5.CallbackDispatcher;
import feed3.FeedPresenter;
import app.feed2.FeedModule;
import app.functional.GarviDexModel;
import app.habit3.HabitRepositoryPresenter;
import app.contentstore.ContentStore;
import app.welvodex.ChallengesPresenter;
import app.journal2.ActionRouter;
import livefeed.LiveFeed;
import app.login.LoginPresenter;
import app.lottie.CompositeTask;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.onboarding2.OnboardingPresenter;
import app.onboarding2.DravoVioSyncTask;
import app.postdetails.PostDetailsPresenter;
import content.ContentItem;
import app.prefetch2.StorePrefetcher;
import sphere.SphereTemplate;
import app.profile.ProfilePictureStore;
import attribution.DecryptFacebookAttributionUseCase;
import app.repository.HabitFilterPredicate;
import app.ritual.RitualPresenter;
import sharing.ShareChannel;
import app.share2.ShareTarget;
import app.share2.ShareOption2;
import app.share2.DravoVioShare;
import share.ui.GenericSharePresenter;
import feed2.ConditionalSkillLevelItem;
import app.storage.UserStorage;
import app.sync.SyncMode;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import app.time.AppDateTime;
import app.time.DateUtils;
import app.today2.TaskCallable;
import today.TodayPresenter;
import app.decoration.MixedActionDispatcher;
import app.upsell.UpsellAction;
import deeplink.DeepLinkHandlerPresenter;
import soldelio.DeeplinkHandler;
import kotlin.jvm.internal.Intrinsics;
import tabs2.HomeTabsDependencies;
import co.sylavik.app.deeplink.handler.DeeplinkAvailabilityPredicate;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.billing.ProductIdCollector;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.model.functionapi.GetFacebookReferralRequestBodyJson;
import co.sylavik.shared.feature.sync.content.data.NoContentException;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.Lists;
import com.google.common.collect.j0_2;
import com.google.common.collect.o2_2;
import com.google.common.collect.y0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

public final class ResultContinuation implements Continuation2 {

    /**
     * The object whose members the chosen branch uses; its type depends on id.
     */
    public final Object owner;

    /**
     * First and second captured values for the branch; their types vary with id, and some branches
     * ignore the incoming task and work only from these.
     */
    public final Object firstArg;

    public final Object secondArg;

    /**
     * Selects the branch in continueWith.
     */
    public final int id;

    /**
     * Fixes id 1, the entitlement check: the product id goes to secondArg, the capture to owner
     * and the checker to firstArg, matching the casts in that branch.
     */
    public ResultContinuation(String str, Capture capture, EntitlementChecker entitlementChecker) {
        this.id = 1;
        this.secondArg = str;
        this.owner = capture;
        this.firstArg = entitlementChecker;
    }

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task) {
        boolean entitled;
        // The id picks which captured continuation runs; the fields hold its captured values.
        switch (this.id) {
            case 0:
                CanceledSubscriptionChecker canceledSubscriptionChecker = (CanceledSubscriptionChecker) this.owner;
                DateTime lastSubscriptionDate = (DateTime) this.firstArg;
                String subscribedProductId = (String) this.secondArg;
                // The getClass() call only forces a NullPointerException if the owner is null; the
                // same pattern recurs in other branches.
                canceledSubscriptionChecker.getClass();
                // A failed product details lookup ends the chain with a warning, and no
                // cancellation check is made.
                if (task.isFaulted()) {
                    Ln.w("PrematurelyCanceledSubscriptionWatcher", task.getError(), "Cannot get product details: " + task.getError().getMessage());
                    return null;
                }
                canceledSubscriptionChecker.checkPrematureCancellation(subscribedProductId, lastSubscriptionDate, ((ProductDetails) task.getResult()).trialPeriod);
                return null;
            // Entitled means still inside the free trial. The result is false on a failed task,
            // when the purchase map has no time for this product, when no product details were
            // captured, or when the trial lasts zero days.
            case 1:
                String productId = (String) this.secondArg;
                Capture capturedResult = (Capture) this.owner;
                EntitlementChecker entitlementChecker = (EntitlementChecker) this.firstArg;
                Intrinsics.checkNotNullParameter(productId, "$productId");
                Intrinsics.checkNotNullParameter(capturedResult, "$capturedResult");
                Intrinsics.checkNotNullParameter(entitlementChecker, "this$0");
                entitled = false;
                if (task.isFaulted()) {
                    return Boolean.FALSE;
                }
                DateTime purchaseTime = (DateTime) ((Map) task.getResult()).get(productId);
                if (purchaseTime == null) {
                    return Boolean.FALSE;
                }
                ProductDetails productDetails = (ProductDetails) capturedResult.getValue();
                if (productDetails == null) {
                    return Boolean.FALSE;
                }
                // Joda's toStandardDays throws for a period holding months or years, so this only
                // works for trials expressed in days or weeks.
                int trialDays = productDetails.trialPeriod.toStandardDays().getDays();
                if (trialDays != 0) {
                    AppDateTime appDateTime = entitlementChecker.appDateTime;
                    DateTime now = entitlementChecker.clock.now();
                    appDateTime.getClass();
                    // Inclusive bound. Example: a 7-day trial bought 3 days ago gives 3 ≤ 7, so
                    // true; bought 8 days ago, false.
                    if (DateUtils.daysBetween(purchaseTime, now) <= trialDays) {
                        entitled = true;
                    }
                }
                return entitled;
            // Ignores the incoming task: the values of the two captures form the decrypt request,
            // and its task is returned.
            case 2:
                DecryptFacebookAttributionUseCase facebookReferralRepository = (DecryptFacebookAttributionUseCase) this.owner;
                Capture referralFirstCapture = (Capture) this.firstArg;
                Capture referralSecondCapture = (Capture) this.secondArg;
                facebookReferralRepository.getClass();
                return facebookReferralRepository.functionApi.decryptFacebookReferral(new GetFacebookReferralRequestBodyJson((String) referralFirstCapture.getValue(), (String) referralSecondCapture.getValue()));
            // Merges the base event properties with the results of every enrichment task in the
            // captured list; the incoming task itself is not read.
            case 3:
                AnalyticsEvent.EventParams eventParams = (AnalyticsEvent.EventParams) this.owner;
                ArrayList enrichTasks = (ArrayList) this.firstArg;
                String eventName = (String) this.secondArg;
                AnalyticsEvent.EventParams enrichedParams = new AnalyticsEvent.EventParams(eventParams);
                Iterator it = enrichTasks.iterator();
                while (it.hasNext()) {
                    Task2 enrichTask = (Task2) it.next();
                    if (enrichTask.getResult() != null) {
                        // While nothing has been gathered yet, the task's own result object
                        // replaces the working params, so later putAll calls write into that
                        // object; otherwise its entries are merged, with later tasks overwriting
                        // equal keys.
                        if (enrichedParams.isEmpty()) {
                            enrichedParams = (AnalyticsEvent.EventParams) enrichTask.getResult();
                        } else {
                            enrichedParams.putAll((Map) enrichTask.getResult());
                        }
                    }
                    // A failed enrichment is only logged; the properties from the other tasks are
                    // still returned.
                    if (enrichTask.isFaulted()) {
                        Ln.e("AnalyticsEnricher", enrichTask.getError(), Strings.concat("Cannot enrich properties for event ", eventName));
                    }
                }
                return enrichedParams;
            // Computes the percentage saved by the annual product over another product from the
            // fetched product list. Returns null when the fetch failed, the list is null or empty,
            // or either product is missing.
            case 4:
                PurchaseManager purchaseManager = (PurchaseManager) this.owner;
                String annualProductId = (String) this.firstArg;
                String comparedProductId = (String) this.secondArg;
                purchaseManager.getClass();
                // The failure is both logged and reported to the purchase tracker before the null
                // return below.
                if (task.isFaulted()) {
                    Ln.w("PurchaseManager", new Exception(task.getError()), "Failed to get products for `getUpgradeDiscountPercentage`: %s", task.getError().getMessage());
                    purchaseManager.purchaseTracker.reportFetchFailure(task.getError(), "PurchaseManager", "getUpgradeDiscountPercentage");
                }
                if (task.isFaulted() || task.getResult() == null || ((List) task.getResult()).isEmpty()) {
                    return null;
                }
                ProductDetails annualProduct = (ProductDetails) CollectionUtils.find((List) task.getResult(), new DeeplinkAvailabilityPredicate(annualProductId, 1));
                ProductDetails comparedProduct = (ProductDetails) CollectionUtils.find((List) task.getResult(), new DeeplinkAvailabilityPredicate(comparedProductId, 1));
                if (annualProduct == null || comparedProduct == null) {
                    return null;
                }
                double annualPrice = annualProduct.price;
                double comparedPrice = comparedProduct.price;
                double annualMonthlyPrice = annualPrice / 12.0;
                if (purchaseManager.productConfig.isWeeklySku(comparedProductId)) {
                    comparedPrice = (comparedPrice / 7.0) * 30.0;
                } else {
                    // Quarterly and semester prices become monthly ones, other non-weekly products
                    // are taken as monthly, and the annual price is compared per month. Example:
                    // annual 60 is 5 a month and quarterly 30 is 10 a month, so the discount is
                    // 50.
                    if (purchaseManager.productConfig.isQuarterlySku(comparedProductId)) {
                        comparedPrice /= 3.0;
                    } else if (purchaseManager.isSemesterProduct(comparedProductId)) {
                        comparedPrice /= 6.0;
                    }
                    annualPrice = annualMonthlyPrice;
                }
                double discount = ((comparedPrice - annualPrice) / comparedPrice) * 100.0d;
                // Example with monthly 9.99 and annual 59.99: the discount 49.96 truncates to 49,
                // which is not a multiple of five, so it becomes (int) 53.96 = 53, then 53 / 5 * 5
                // = 50.
                int roundedDiscount = (int) discount;
                if (roundedDiscount % 5 != 0) {
                    // Rounds up to the next multiple of five.
                    roundedDiscount = (int) (discount + 4) / 5 * 5;
                }
                // The whole-number percentage is returned boxed as a Double.
                return Double.valueOf(roundedDiscount);
            // Stores the fetched template, derives its placeholders from the content, stores those
            // too so other steps can read them, and returns the product ids they name.
            case 5:
                PurchaseManager placeholderPurchaseManager = (PurchaseManager) this.owner;
                Capture productInfoCapture = (Capture) this.firstArg;
                Capture placeholdersCapture = (Capture) this.secondArg;
                placeholderPurchaseManager.getClass();
                // The page's template: SubscriptionTask 0 reads this same capture as a SphereTemplate.
                SphereTemplate productInfoResult = (SphereTemplate) task.getResult();
                productInfoCapture.setValue(productInfoResult);
                ArrayList<String> placeholders = PurchaseManager.extractPlaceholders(productInfoResult.content);
                placeholdersCapture.setValue(placeholders);
                return placeholderPurchaseManager.getProductIds(placeholders);
            // Finishes profile creation after the picture upload. A failed upload is logged and
            // the stored picture invalidated; a successful one puts the returned URL into the
            // params. In both cases the profile is sent to the backend and that task is returned.
            case 6:
                UserAuthManager userAuthManager = (UserAuthManager) this.owner;
                UserProfile.UserProfileParams userProfileParams = (UserProfile.UserProfileParams) this.firstArg;
                String profileUserId = (String) this.secondArg;
                userAuthManager.getClass();
                if (task.isFaulted()) {
                    Ln.e("UserAuthManager", task.getError(), "Failed to upload profile picture when trying to create profile");
                    userAuthManager.profilePictureStore.invalidate();
                } else {
                    userAuthManager.applyProfilePictureUrl(userProfileParams, (String) task.getResult());
                }
                userProfileParams.getClass();
                return userAuthManager.updateProfileOnBackend(profileUserId, new UserProfile(userProfileParams));
            // Runs one backup restore step. The counter lives on the queue and is shared by all
            // its steps, so the log shows a running count of started steps.
            case 7:
                OperationQueue operationQueue = (OperationQueue) this.owner;
                QueueEntry restoreStep = (QueueEntry) this.firstArg;
                OperationQueue.ScaledProgressStep scaledProgressStep = (OperationQueue.ScaledProgressStep) this.secondArg;
                AtomicInteger stepCounter = operationQueue.progressCounter;
                stepCounter.incrementAndGet();
                Ln.i("BackupRestoreQueue", "Starting step #%d", Integer.valueOf(stepCounter.get()));
                return restoreStep.step.execute(scaledProgressStep);
            case 8:
                PostDetailsPresenter postDetailsPresenter = (PostDetailsPresenter) this.owner;
                ContentItem contentItem = (ContentItem) this.firstArg;
                String requestKey = (String) this.secondArg;
                postDetailsPresenter.getClass();
                // The comment's text (requestKey) is sent to the post.
                return postDetailsPresenter.repository.api.fetchPost(contentItem.getId(), requestKey);
            // Ignores the incoming task and starts a new chain. Top bar members load first, then
            // two follow-up continuations run on the background executor in that order, and the
            // chain's final task is returned.
            case 9:
                FeedPresenter feedPresenter = (FeedPresenter) this.owner;
                LiveFeed liveFeed = (LiveFeed) this.firstArg;
                Dravovio dravovio = (Dravovio) this.secondArg;
                return feedPresenter.loadTopBarMembers(liveFeed, dravovio).continueWithTask(new CompositeTask(5, feedPresenter, liveFeed, dravovio), Task2.BACKGROUND_EXECUTOR).continueWithTask(new TaskContinuation(14, feedPresenter, liveFeed), Task2.BACKGROUND_EXECUTOR);
            // Casts the container to MviContainer to pass its current state into a forced reload
            // of the challenge; any other Container type throws ClassCastException.
            case 10:
                ChallengesPresenter challengesPresenter = (ChallengesPresenter) this.owner;
                Container container = (Container) this.firstArg;
                String challengeId = (String) this.secondArg;
                challengesPresenter.getClass();
                MviContainer mviContainer = (MviContainer) container;
                return challengesPresenter.repository.load(challengeId, SyncMode.FORCE_UPDATE, mviContainer.state);
            // Runs after unsubscribing from the previous topic. The outcome is only logged. Either
            // way, the new topic is recorded as the last subscribed one and then subscribed to,
            // and the subscribe task is returned.
            case 11:
                FeedModule feedModule = (FeedModule) this.owner;
                String newTopic = (String) this.firstArg;
                String previousTopic = (String) this.secondArg;
                feedModule.getClass();
                if (task.isFaulted()) {
                    Ln.w("SubscribeToFeedMessagesUseCase", "Could not unregister from a default topic: %s", previousTopic);
                } else {
                    Ln.i("SubscribeToFeedMessagesUseCase", "Unregistered from previous topic: %s", previousTopic);
                }
                // The preference is written before the subscription result is known.
                feedModule.userStore.preferences.putString("last_subscribed_feed_topic", newTopic);
                return feedModule.topicResolver.subscribe(newTopic);
            // Delegates sharing to the share handler; the incoming task is not read.
            case 12:
                GenericSharePresenter genericSharePresenter = (GenericSharePresenter) this.owner;
                ShareData shareData = (ShareData) this.firstArg;
                Map shareParams = (Map) this.secondArg;
                return genericSharePresenter.shareHandler.share(shareData, shareParams);
            case 13:
                DeeplinkHandler deeplinkHandler = (DeeplinkHandler) this.owner;
                DeeplinkHandler.Input input = (DeeplinkHandler.Input) this.firstArg;
                Capture deeplinkCapture = (Capture) this.secondArg;
                deeplinkHandler.getClass();
                // A failed or empty skill track lookup (CompositeTask 7 gives no DeeplinkContext)
                // launches nothing. In either case the same constant result is returned. The
                // captured url already has the context's keywords filled in.
                if (task.isFaulted() || task.getResult() == null) {
                    RuntimeAssert.crashInDebug(task.getError(), "Could not get DravoVio for %s", input.getDravoVioId());
                } else {
                    deeplinkHandler.launcher.launchDeeplink((String) deeplinkCapture.getValue(), (AndroidDeeplinkLaunchData) input.getDeeplinkLaunchData());
                }
                return GarviDexModel.INSTANCE;
            // Falls back to the English habit only for a failed non-English download whose error
            // is NoContentException. Any other outcome returns the incoming task unchanged, so its
            // result or error passes through. Example: German with NoContentException fetches
            // "en", while an English failure is not retried.
            case 14:
                ContentStore habitApi = (ContentStore) this.owner;
                // Here the language sits in secondArg and the habit id in firstArg.
                String language = (String) this.secondArg;
                String habitId = (String) this.firstArg;
                habitApi.getClass();
                if (task.isFaulted() && !"en".equals(language) && (task.getError() instanceof NoContentException)) {
                    Ln.i("HabitApi", "Failed to download Habit %s for %s language. Falling back to %s version...", habitId, language, "en");
                    return habitApi.remoteApi.getHabit("en", habitId);
                }
                return task;
            // Handles the like request's outcome; on failure the previous item is restored on the
            // UI thread before the error is logged. Returns null either way.
            case 15:
                DeferredPostPresenter deferredPostPresenter = (DeferredPostPresenter) this.owner;
                ContentItem previousItem = (ContentItem) this.firstArg;
                ContentItem likedItem = (ContentItem) this.secondArg;
                deferredPostPresenter.getClass();
                if (task.isFaulted()) {
                    Task2.callOnUiThread(new PostActionTask(deferredPostPresenter, previousItem, 0));
                    Ln.e("BaseFeedPresenterImpl", task.getError(), "Cannot add like for postId:" + likedItem.getId());
                } else {
                    // rollbackLike is the presenters' liked-post step (it tracks "Feed Post Liked").
                    deferredPostPresenter.rollbackLike(likedItem);
                }
                return null;
            // Reconciles skill goals on ritual reminders after a habit's ritual types change; the
            // task's result is the habit.
            case 16:
                HabitRepositoryPresenter habitRepositoryPresenter = (HabitRepositoryPresenter) this.owner;
                List oldRitualTypes = (List) this.firstArg;
                List newRitualTypes = (List) this.secondArg;
                j0_2<RitualType> timeSlots = HabitRepositoryPresenter.TIME_SLOTS;
                habitRepositoryPresenter.getClass();
                ReminderFilter reminderFilter = new ReminderFilter(newRitualTypes, 2);
                oldRitualTypes.getClass();
                // Old ritual types kept by a ReminderFilter built from the new ones; membership in
                // this list decides removal below.
                ArrayList filteredRitualTypes = Lists.newArrayList(new y0_2(oldRitualTypes, reminderFilter));
                // For each time slot with a stored ritual: a type in the filtered list has the
                // habit's goal removed by uid, otherwise a type in the new list gets one created.
                // Other types are left alone, and the habit is returned.
                Iterator ritualTypes = HabitRepositoryPresenter.TIME_SLOTS.r_4();
                while (ritualTypes.hasNext()) {
                    RitualType ritualType = (RitualType) ritualTypes.next();
                    Ritual ritual = habitRepositoryPresenter.reminderStore.findForType(ritualType);
                    if (ritual != null) {
                        List<UserHabit> userHabits = habitRepositoryPresenter.dayStore.findAllByRitual(ritual.getRowIdValue());
                        boolean contains = filteredRitualTypes.contains(ritualType);
                        RitualManager ritualManager = habitRepositoryPresenter.notificationScheduler;
                        if (contains) {
                            ritualManager.getClass();
                            ritualManager.removeSkillGoal(ritual, userHabits, ((Habit) task.getResult()).getUid());
                        } else if (newRitualTypes.contains(ritualType)) {
                            ritualManager.createSkillGoal(ritual, userHabits, (Habit) task.getResult());
                        }
                    }
                }
                return (Habit) task.getResult();
            case 17:
                // Hands the captured ritual and item list to the view and returns null.
                RitualPresenter ritualPresenter = (RitualPresenter) this.owner;
                List ritualItems = (List) this.firstArg;
                Capture ritualCapture = (Capture) this.secondArg;
                ritualPresenter.getClass();
                ritualPresenter.withView(new CallbackDispatcher(25, ritualPresenter, ritualCapture, ritualItems));
                return null;
            case 18:
                // A failed task sends the view a fixed action; a successful one passes the share
                // data, the task itself and the channel on.
                DeepLinkHandlerPresenter deepLinkHandlerPresenter = (DeepLinkHandlerPresenter) this.owner;
                ShareData deeplinkShareData = (ShareData) this.firstArg;
                ShareChannel shareChannel = (ShareChannel) this.secondArg;
                deepLinkHandlerPresenter.getClass();
                if (task.isFaulted()) {
                    deepLinkHandlerPresenter.withView(new ActionRouter(26));
                } else {
                    deepLinkHandlerPresenter.withView(new ActionHandler(deepLinkHandlerPresenter, deeplinkShareData, task, shareChannel, 4));
                }
                return null;
            case 19:
                // A true result shares with the option as given. A false one logs and shares
                // instead with a default target that keeps only the original target's id. A null
                // result throws when unboxed.
                DeepLinkHandlerPresenter validatingPresenter = (DeepLinkHandlerPresenter) this.owner;
                ShareOption2 shareOption = (ShareOption2) this.firstArg;
                ShareChannel validatedChannel = (ShareChannel) this.secondArg;
                validatingPresenter.getClass();
                if (((Boolean) task.getResult()).booleanValue()) {
                    validatingPresenter.validateShareOption(shareOption, validatedChannel);
                    return null;
                }
                Ln.wtf("DeepLinkHandlerPresenter", "Share parameters didn't pass validation, fallback to default!. Share Type: " + shareOption.getType() + ", Common Share Parameters: " + shareOption.getTarget());
                String shareId = shareOption.getTarget().getId();
                validatingPresenter.deepLinkParser.getClass();
                Map emptyParams = Collections.emptyMap();
                // The fallback target uses type "default", null for its three middle values and an
                // empty parameter map, with no second share value.
                validatingPresenter.validateShareOption(new DravoVioShare(new ShareTarget(shareId, "default", null, null, null, emptyParams), null), validatedChannel);
                return null;
            case 20:
                // Saves a new profile picture and the profile's photo URL after login; the task's
                // result is passed through.
                LoginPresenter loginPresenter = (LoginPresenter) this.owner;
                String picturePath = (String) this.secondArg;
                Capture profileCapture = (Capture) this.firstArg;
                loginPresenter.getClass();
                File file = new File(picturePath);
                ProfilePictureStore profilePictureStore = loginPresenter.profilePictureStore;
                // The stored picture itself is not copied: invalidate would delete it first.
                if (file.exists() && !file.getAbsolutePath().equals(profilePictureStore.getPicturePath())) {
                    // Invalidate runs before the copy and listeners are notified only after it, so
                    // they see the new file; the copy must run off the main thread.
                    profilePictureStore.invalidate();
                    RuntimeAssert.assertInBackground("Profile picture must be copied while in background thread");
                    profilePictureStore.fileStore.copyFile("", "ProfilePicture.jpg", file);
                    profilePictureStore.notifyListeners();
                }
                // The photo URL is stored only when a profile was captured and has one; otherwise
                // the stored URL is left as it was.
                if (profileCapture.hasValue()) {
                    UserProfile userProfile = (UserProfile) profileCapture.getValue();
                    if (userProfile.hasPhotoUrl()) {
                        UserStorage userStorage = loginPresenter.userStorage;
                        String photoUrl = userProfile.getPhotoUrl();
                        userStorage.store.putString("profilePictureUrl", photoUrl);
                    }
                }
                return (Void) task.getResult();
            case 21:
                // Ignores the incoming task and returns a new background task built from the two
                // captures.
                UpsellDeeplinkPresenter upsellDeeplinkPresenter = (UpsellDeeplinkPresenter) this.owner;
                Capture upsellFirstCapture = (Capture) this.firstArg;
                Capture upsellSecondCapture = (Capture) this.secondArg;
                upsellDeeplinkPresenter.getClass();
                return Task2.call(new UpsellAction(6, upsellDeeplinkPresenter, upsellFirstCapture, upsellSecondCapture), Task2.BACKGROUND_EXECUTOR, null);
            case 22:
                // Passes the selected date and item to the view and returns null.
                TodayPresenter todayPresenter = (TodayPresenter) this.owner;
                DateTime selectedDate = (DateTime) this.firstArg;
                ConditionalSkillLevelItem conditionalSkillLevelItem = (ConditionalSkillLevelItem) this.secondArg;
                todayPresenter.getClass();
                todayPresenter.withView(new ActionDispatcher(21, todayPresenter, selectedDate, conditionalSkillLevelItem));
                return null;
            case 23:
                // Looks up the skill by id, setting the capture only when it is found, so
                // otherwise the capture keeps any earlier value. The task's list result passes
                // through.
                TodayPresenter skillTodayPresenter = (TodayPresenter) this.owner;
                String skillId = (String) this.secondArg;
                Capture skillCapture = (Capture) this.firstArg;
                Skill skill = skillTodayPresenter.repositories.getDravoVioRepository().find(skillId);
                if (skill != null) {
                    skillCapture.setValue(skill);
                }
                return (List) task.getResult();
            case 24:
                // A non-null false result starts a background step for the onboarding step, then a
                // sync task on the UI thread. A null or true result tracks the skip and advances
                // to the next step.
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) this.owner;
                OnboardingStep onboardingStep = (OnboardingStepVideo) this.firstArg;
                String sourceContent = (String) this.secondArg;
                o2_2 ignoredStepTypes = OnboardingPresenter.ignoredStepTypes;
                onboardingPresenter.getClass();
                if (task.getResult() != null && !((Boolean) task.getResult()).booleanValue()) {
                    Task2.callInBackground(new TaskCallable(6, onboardingPresenter, onboardingStep)).continueWith(new DravoVioSyncTask(onboardingPresenter, sourceContent, 0), Task2.UI_THREAD_EXECUTOR, null);
                    return null;
                }
                AnalyticsEvent.EventParams skipParams = new AnalyticsEvent.EventParams("Id", b2_2.W(onboardingStep.getStepId()), "SourceContent", sourceContent);
                onboardingPresenter.analytics.trackEventWithProperties("Skipped Video Onboarding", skipParams);
                onboardingPresenter.goToNextStep();
                return null;
            case 25:
                // Builds the home tabs. A failed resolve is logged but not fatal, and its map
                // values, or an empty list, become the resolved tabs.
                HomeTabsDependencies homeTabsDependencies = (HomeTabsDependencies) this.owner;
                Capture configTabsCapture = (Capture) this.firstArg;
                Capture domainTabsCapture = (Capture) this.secondArg;
                List<Tab> defaultTabs = HomeTabsDependencies.DEFAULT_HOME_TABS;
                homeTabsDependencies.getClass();
                if (task.isFaulted()) {
                    Ln.e("ProvideTabsUseCase", task.getError(), "Error when resolving tabs");
                }
                List resolvedTabs = new ArrayList();
                if (task.getResult() != null) {
                    resolvedTabs = new ArrayList(((Map) task.getResult()).values());
                }
                List configTabs = (List) configTabsCapture.getValue();
                List domainTabs = (List) domainTabsCapture.getValue();
                // Missing or empty domain tabs fall back to the defaults; otherwise the captured
                // list is filtered in place against the resolved tabs and returned.
                if (domainTabs == null || domainTabs.isEmpty()) {
                    RuntimeAssert.crashInDebugAndLogWtf("Domain tabs are empty for Config Tabs: %s", b2_2.a1(configTabs));
                    domainTabs = HomeTabsDependencies.DEFAULT_HOME_TABS;
                } else {
                    domainTabs.removeIf(new HabitFilterPredicate(4, homeTabsDependencies, resolvedTabs));
                }
                return domainTabs;
            default:
                // Reached by every id without its own case. Adds each prefetched file path to the
                // given list and logs failures other than ApiException. It then hands the list to
                // the product id collector and fetches products for all ids it finds.
                StorePrefetcher storePrefetcher = (StorePrefetcher) this.owner;
                List prefetchTasks = (List) this.firstArg;
                List prefetchedFiles = (List) this.secondArg;
                storePrefetcher.getClass();
                Iterator prefetchIterator = prefetchTasks.iterator();
                while (prefetchIterator.hasNext()) {
                    Task2 prefetchTask = (Task2) prefetchIterator.next();
                    if (prefetchTask.getResult() != null) {
                        prefetchedFiles.add((String) prefetchTask.getResult());
                    }
                    if (prefetchTask.isFaulted() && !(prefetchTask.getError() instanceof ApiException)) {
                        Ln.e("StorePrefetcher", prefetchTask.getError(), "Cannot prefetch cache file");
                    }
                }
                Ln.d("StorePrefetcher", "Prefetched %d files ", Integer.valueOf(prefetchedFiles.size()));
                ProductIdCollector productIdCollector = storePrefetcher.billing;
                // The collector holds the same list object filled above.
                productIdCollector.productIds = prefetchedFiles;
                try {
                    // The HTML id set is extended in place with sphere and secondary ids before
                    // the fetch; any exception here is logged, and null is still returned.
                    Set allProductIds = productIdCollector.collectHtmlProductIds();
                    allProductIds.addAll(productIdCollector.collectSphereProductIds());
                    allProductIds.addAll(productIdCollector.billingService.getSecondaryProductIds());
                    productIdCollector.planProvider.fetchProducts(j0_2.v(allProductIds)).subscribe(new MixedActionDispatcher(13), new MultiCallback(productIdCollector, 4));
                } catch (Exception e) {
                    Ln.e("StoreProductsPrefetcher", e, "Failed to fetch Store products");
                }
                return null;
        }
    }

    /**
     * Unlike the other constructors, takes the second captured value as a String and lists it
     * before the first.
     */
    public ResultContinuation(Object owner, String secondArg, Object firstArg, int id) {
        this.id = id;
        this.owner = owner;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * The general form: any id, with the arguments in field order.
     */
    public ResultContinuation(int id, Object owner, Object firstArg, Object secondArg) {
        this.id = id;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
