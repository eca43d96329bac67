/*
 * Turns the completion of a Task2 into the next step of many unrelated flows, with the integer
 * kind choosing which flow runs and the receiver and argument carrying what that flow needs.
 * continueWith reads the finished task's result or error, does its work on the receiver, and
 * returns a further Task2 for the caller to chain, a plain value, or null when nothing follows.
 * Several branches pass work to a presenter's view through withView. Others build their next step
 * with another kind-numbered helper, so the numbers given to those constructors select behaviour
 * elsewhere. Instances share no state; each holds only the three final values set at construction.
 */
package app.async;

import androidx.compose.ui.platform.b2_2;

import actions.FeedActionHandler;
import app.auth.AuthProvider;
import app.auth.UserAuthManager;
import app.callbacks.UiEventCallback;
import app.camera.impl.Strings;
import app.challenge.MainViewAction;
import app.challenge.WeeklyChallengePresenter;
import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.AlnoTraPresenter;
import app.community.UpsellDeeplinkPresenter;
import app.content3.LinkPair;
import app.content4.ContentApiImpl;
import app.continuations.FeedApi;
import app.dailycheck2.DailyReminderTextBuilder;
import app.database.StateHelpers;
import app.datasync.SyncTaskHandler;
import app.device.PurchaseUtils;
import app.dispatch6.DispatchingCallback;
import app.dispatch6.TaskDispatcher;
import app.feed.createpost.TaskCallable;
import app.feed2.FeedModule;
import livefeed.LiveFeed;
import feed.FeedId;
import livefeed.LiveFeed;
import app.postdetails.SwitchTask;
import app.home.CongratPresenterImpl;
import app.solnezo.ManualSolneZoRepository;
import app.login.LoginPresenter;
import app.onboarding.ReminderDialogListener;
import predicates.ItemPredicate;
import premiumswitches.PremiumSwitch;
import app.profile.ProfilePictureStore;
import md0.b0_2;
import app.remoteconfig.CompositeConfigSource;
import app.repository.AppComponent;
import app.repository.ChallengeRepository;
import app.ritual2.AddHabitsPresenter;
import app.factories2.DispatchCallable;
import app.sections.items.AccountItem;
import app.sections.items.CreditsItem;
import app.sections.items.HelpCenterItem;
import app.sections.items.InviteFriendItem;
import app.sections.items.JoinSphereItem;
import app.sections.items.JourneyItem;
import app.sections.items.NotificationsItem;
import app.sections.items.PremiumSwitchItem;
import app.sections.items.ReportBugItem;
import app.sections.items.DravoVioItem;
import app.sections.items.ViewProfileItem;
import app.sections.items.WorkWithUsItem;
import app.sections.model.ProfileDependencies;
import app.sections.model.ProfilePresenter;
import app.sphere.dialog.FullSphereDialogFragment;
import app.storage.UserStorage;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinedFeedJson;
import app.sync2.SyncRecord;
import app.tabs3.MainTabsPresenter;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import app.text.Text;
import app.today2.ActionDispatcher;
import today.TodayPresenter;
import app.training2.TrainingSyncTask;
import app.ui.shared.AlertDialogBuilder;
import circles5.CreatePostUseCase;
import circles5.SyncCallback;
import feed2.AlwaysVisibleCardItem;
import feed2.SimpleDataItem;
import setops.y_2;
import presenter.BasePresenter;
import presenter2.CallbackDispatcher;
import remoteconfig.HabitMode;
import superpower.SuperPowerListPresenter;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.login.LoginPasswordResetFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.ChallengeRitualConfig;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.HabitEntry;
import co.sylavik.shared.data.RitualHabits;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.SphereDialogsConfigMap;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.about.AboutScreenConfig;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.feature.fileupload.data.model.json.UploadUrlResponseJson;
import co.sylavik.shared.feature.profile.data.model.ProfileScreenConfig;
import co.sylavik.shared.feature.profile.data.model.ProfileScreenItem;
import co.sylavik.shared.feature.profile.data.model.ProfileScreenSection;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.ruleengine.data.NotificationContent;
import co.sylavik.shared.task.AggregateException;

import com.android.billingclient.api.Purchase;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.joda.time.DateTime;

/**
 * Shared continuation that runs one of several task callbacks, chosen by {@code kind},
 * on the given receiver and argument.
 */
public final class TaskContinuation implements Continuation2 {
    /**
     * Selects the branch in continueWith. Each kind expects fixed receiver and argument types, and
     * the constructor does not check them, so a mismatch only shows up as a ClassCastException
     * when the task completes. Any kind outside 0 to 28 and 30 takes the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, such as a presenter, use case or manager. Its expected
     * class depends on kind, and branches that call into it or read its fields fail on a null
     * value.
     */
    public final Object receiver;
    /**
     * The extra value a branch needs besides the task, such as an id string, a Capture to fill or
     * read, or a domain object. Its class is likewise fixed by kind.
     */
    public final Object argument;

    /**
     * Stores the three values without validation. All work happens later, when continueWith runs
     * on the finished task.
     */
    public TaskContinuation(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Runs the branch for kind against the finished task. Exceptions thrown here, such as the
     * error rethrown for kind 7, propagate to whatever invoked the continuation. Returning a Task2
     * lets that caller chain on it, while returning null ends the step with no value.
     */
    @Override
    public final Object continueWith(Task2 task2) throws Exception {
        switch (this.kind) {
            case 0: {
                ActionListener actionListener = (ActionListener) this.receiver;
                PurchaseCancelManager purchaseCancelManager = (PurchaseCancelManager) this.argument;
                // A faulted task yields no list, which ends in the empty task below. When the task
                // succeeds, its result must be a list of Purchase objects.
                List list = task2.isFaulted() ? null : (List) task2.getResult();
                // First purchase whose product id is not already known
                Purchase purchase = null;
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Purchase candidate = (Purchase) iterator.next();
                        // isSphereProduct on the product id decides. The loop stops at the first
                        // purchase for which it returns false, so later purchases are never looked
                        // at, even if several would qualify.
                        if (!purchaseCancelManager.sphereConfig.isSphereProduct(PurchaseUtils.getProductId(candidate))) {
                            purchase = candidate;
                            break;
                        }
                    }
                }
                // With no candidate, or with a faulted lookup, the step completes with
                // Task2.empty() and the listener is not notified.
                if (purchase == null) {
                    return Task2.empty();
                }
                // The listener is optional. When present, it hears onRetry before the cancel
                // request starts.
                if (actionListener != null) {
                    actionListener.onRetry();
                }
                // The purchase found above supplies both the product id and purchase.b() for the
                // cancel call. The cancel task, after makeVoid, becomes this step's result, so the
                // chain waits on it.
                return purchaseCancelManager.functionApi.cancelPurchase(PurchaseUtils.getProductId(purchase), purchase.b()).makeVoid();
            }
            case 1: {
                Capture capture = (Capture) this.receiver;
                EntitlementChecker entitlementChecker = (EntitlementChecker) this.argument;
                // A faulted task and an empty product list take the same path to the "Empty
                // product list" error, so the original failure is not passed on.
                if (!task2.isFaulted()) {
                    Object products = task2.getResult();
                    if (!((Collection) products).isEmpty()) {
                        Object productList = task2.getResult();
                        // The capture receives y_2.t1 of the product list before the purchase-date
                        // lookup starts. Later steps in the chain can read it only after this
                        // branch has run.
                        capture.setValue(y_2.t1((List) productList));
                        return entitlementChecker.inventoryManager.getPurchaseDates();
                    }
                }
                return Task2.forError(new Exception("Empty product list"));
            }
            case 2: {
                ContentApiImpl contentApiImpl = (ContentApiImpl) this.receiver;
                String str = (String) this.argument;
                // The task's result is the first argument, and the argument string, wrapped in
                // double quotes, is the second. For example, an argument abc becomes "abc" with
                // the quote marks included.
                return contentApiImpl.contentService.getGarviDexEntriesByGarviDex((String) task2.getResult(), StateHelpers.concat3("\"", str, "\""));
            }
            case 3:
                // Ignores the receiver. The feed items are built at once from the argument string
                // and the task's list, then wrapped in a completed task.
                return Task2.forResult(FeedApi.buildFeedItems((String) this.argument, (List) task2.getResult()));
            case 4: {
                ReminderDialogListener reminderDialogListener = (ReminderDialogListener) this.receiver;
                DateTime dateTime = (DateTime) this.argument;
                // A null skill level leaves nothing to schedule, and the branch ends without a
                // reminder. A non-null one is scheduled at the argument time as a notification.
                if (task2.getResult() != null) {
                    reminderDialogListener.manager.reminderManager.scheduleSkillReminder((SkillLevel) task2.getResult(), dateTime, ReminderType.NOTIFICATION);
                }
                return null;
            }
            case 5: {
                LoginPasswordResetFragment loginPasswordResetFragment = (LoginPasswordResetFragment) this.receiver;
                String str2 = (String) this.argument;
                // The step view is reset before the outcome is checked, so it leaves its current
                // state on success and on failure alike.
                loginPasswordResetFragment.stepView.resetState();
                LoginActivity loginActivity = loginPasswordResetFragment.getLoginActivity();
                if (!task2.isFaulted()) {
                    // The activity may already be gone when the task completes. In that case a
                    // successful reset sets no email and no mode.
                    if (loginActivity != null) {
                        loginActivity.setEmail(str2);
                        // On success the activity keeps the email that was just used and switches
                        // to the reset-success mode, passing false as the second argument.
                        loginActivity.setMode(LoginActivity.LoginMode.PASSWORD_RESET_SUCCESS, false);
                    }
                } else {
                    // On failure a dialog is built from string and colour resources and shown at
                    // once. The task's error itself is not read or displayed.
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(loginPasswordResetFragment.getContext());
                    alertDialogBuilder.setTitle(R.string.login_google);
                    alertDialogBuilder.setTitleColor(R.color.lipstick);
                    alertDialogBuilder.setPositiveText(R.string.ok);
                    alertDialogBuilder.setPositiveColor(R.color.warm_grey_seven);
                    AlertDialogBuilder.MessageBuilder messageBuilder = alertDialogBuilder.new MessageBuilder(alertDialogBuilder);
                    messageBuilder.title = loginPasswordResetFragment.getString(R.string.login_with_email_dialog_title);
                    AlertDialogBuilder.ConfirmDialog build = messageBuilder.build();
                    build.message = loginPasswordResetFragment.getString(R.string.login_password_reset_dialog_description);
                    build.setMessageColor(R.color.black_54pc);
                    build.create().show();
                }
                return null;
            }
            case 6:
                // The task is ignored. The dialog fragment is bound to the config carried in the
                // argument, and null is returned.
                FullSphereDialogFragment.bindConfig((FullSphereDialogFragment) this.receiver, (SphereDialogsConfigMap.SphereDialogConfig) this.argument);
                return null;
            case 7: {
                List list2 = (List) this.argument;
                // The argument list's size is the number of sources that ran together, and the
                // error count is compared with it.
                int size = list2.size();
                if (task2.isFaulted()) {
                    Exception error = task2.getError();
                    // Rethrow only when every source failed
                    if ((error instanceof AggregateException ? ((AggregateException) error).errors.size() : 1) == size) {
                        throw error;
                    }
                }
                return null;
            }
            case 8:
                // The finished task is ignored. The sign-in task for the argument provider
                // replaces it in the chain.
                return ((UserAuthManager) this.receiver).signInWithAuthProvider((AuthProvider) this.argument);
            case 9: {
                UserAuthManager userAuthManager = (UserAuthManager) this.receiver;
                UserProfile.UserProfileParams userProfileParams = (UserProfile.UserProfileParams) this.argument;
                // The task's result is the uploaded picture URL. It goes into the profile params
                // only on success.
                if (!task2.isFaulted()) {
                    userAuthManager.applyProfilePictureUrl(userProfileParams, (String) task2.getResult());
                } else {
                    // A failed upload is handed to Ln.e together with its error, and the merge
                    // goes on without the picture.
                    Ln.e("UserAuthManager", task2.getError(), "Failed to upload profile picture when trying to merge profiles");
                }
                // The backend update runs in both cases, with a new UserProfile built from the
                // params, so a failed upload never blocks it. Its task becomes this step's result.
                return userAuthManager.updateProfileOnBackend(null, new UserProfile(userProfileParams));
            }
            case 10: {
                String str3 = (String) this.argument;
                Exception error = task2.getError();
                boolean notFound = true;
                // Only an ApiException whose status is 404 counts as not found. Any other error,
                // status or outcome leaves notFound false.
                if (!(error instanceof ApiException) || ((ApiException) error).statusCode != 404) {
                    notFound = false;
                }
                if (!notFound) {
                    // Returning the task unchanged keeps its result or its original error. For
                    // example, an ApiException with status 500 stays as it is.
                    return task2;
                }
                String format = String.format("Cannot find Live Challenge: %s", str3);
                // The 404 becomes a MissingSolneZoConfigException naming the id from the argument.
                // Kind 20 checks for this exception type when it decides whether to fetch the data
                // instead.
                return Task2.forError(new MissingSolneZoConfigException(format));
            }
            case 11: {
                CreatePostUseCase createPostUseCase = (CreatePostUseCase) this.receiver;
                CreatePostUseCase.Input input = (CreatePostUseCase.Input) this.argument;
                // The timeline for the input's circle is loaded first. SyncCallback kind 0
                // receives the original task, so the next step can still use its outcome after the
                // load.
                return createPostUseCase.posts.loadTimelineFor(input.circleId()).continueWith(new SyncCallback(0, task2));
            }
            case 12: {
                LinkPair linkPair = (LinkPair) this.receiver;
                String str4 = (String) this.argument;
                // The argument names the file, which is resolved through the provider, and the
                // task's result supplies the upload URL. The previous step must therefore have
                // produced an UploadUrlResponseJson.
                File resolve = linkPair.provider.getFileAt(str4);
                return linkPair.source.upload(resolve, ((UploadUrlResponseJson) task2.getResult()).url);
            }
            case 13: {
                FeedModule feedModule = (FeedModule) this.receiver;
                String str5 = (String) this.argument;
                JoinedFeedJson feedSubscription = (JoinedFeedJson) task2.getResult();
                // The default key prefixes the argument with FEED_, so an argument abc gives
                // FEED_abc.
                String concat = Strings.concat("FEED_", str5);
                String topic = feedSubscription.getTopic();
                if (topic == null) {
                    // When the joined-feed result has no topic, the step only unsubscribes from
                    // the FEED_ key built above. The stored last topic is not read on this path.
                    return feedModule.topicResolver.unsubscribe(concat);
                }
                String lastTopic = feedModule.userStore.preferences.getString("last_subscribed_feed_topic", null);
                // A stored last topic, when present, replaces the FEED_ key as the name passed to
                // subscribe.
                if (lastTopic != null) {
                    concat = lastTopic;
                }
                // After subscribing, ResultContinuation kind 11 receives the module, the
                // subscribed name and the new topic, so the work that follows the subscription
                // knows all of them.
                return feedModule.topicResolver.subscribe(concat).continueWithTask(new ResultContinuation(feedModule, concat, topic, 11));
            }
            case 14: {
                ProfilePresenter profilePresenter = (ProfilePresenter) this.receiver;
                Dravovio dravovio = (Dravovio) this.argument;
                // A faulted check counts as not in progress. A successful result is unboxed, so it
                // must be a non-null Boolean.
                boolean challengeInProgress = !task2.isFaulted() && (Boolean) task2.getResult();
                // The presenter's isActive flag and its premium switch are read once here, and
                // every item mapped below uses these values.
                boolean isActive = profilePresenter.isActive;
                PremiumSwitch pickPremiumSwitch = profilePresenter.pickPremiumSwitch();
                ProfileDependencies profileDependencies = profilePresenter.dependencies;
                // Without a profile screen config, or with no sections, the presenter still gets
                // the dravovio and flag, just with an empty section list.
                Optional<ProfileScreenConfig> config = profileDependencies.configSource.getConfig();
                List arrayList;
                if (!config.isPresent()) {
                    arrayList = Collections.emptyList();
                } else {
                    List<ProfileScreenSection> sections = config.get().getSections();
                    if (sections == null || sections.isEmpty()) {
                        arrayList = Collections.emptyList();
                    } else {
                        // The result is a list of lists, with one inner list per section whose
                        // items are present and non-empty. Sections without items add no inner
                        // list at all.
                        arrayList = new ArrayList();
                        for (ProfileScreenSection profileScreenSection : sections) {
                            List<ProfileScreenItem> items = profileScreenSection.getItems();
                            if (items != null && !items.isEmpty()) {
                                ArrayList arrayList2 = new ArrayList();
                                // Computed once per section over all its items, before any item is
                                // mapped. It decides the kind passed to DravoVioItem (1 when any
                                // item matches, otherwise 2).
                                boolean anyMatch = items.stream().anyMatch(new ItemPredicate(24));
                                for (ProfileScreenItem profileScreenItem : items) {
                                    String title = profileScreenItem.getTitle();
                                    String image = profileScreenItem.getImage();
                                    // The ordinal of the item type, not its name, picks the
                                    // builder. Ordinal 0 and any value above 12 fall to the
                                    // default and produce no item.
                                    int ordinal = profileScreenItem.getType().ordinal();
                                    AppComponent appComponent = profileDependencies.appComponent;
                                    UserAuthManager userAuthManager = profileDependencies.userAuthManager;
                                    UserStorage userStorage = profileDependencies.userStorage;
                                    Text text = profileDependencies.analytics;
                                    Object obj;
                                    switch (ordinal) {
                                        case 1: {
                                            String joinText = text.strings.getString("profile_join_sphere");
                                            String format2 = text.formatter.format(joinText);
                                            // The premium button shows only for users who are not
                                            // premium.
                                            Boolean showPremiumButton = !userStorage.isPremium();
                                            String missing = showPremiumButton == null ? " shouldShowPremiumButton" : "";
                                            if (!missing.isEmpty()) {
                                                throw new IllegalStateException("Missing required properties:".concat(missing));
                                            }
                                            obj = new JoinSphereItem(image, format2, showPremiumButton);
                                            break;
                                        }
                                        case 2: {
                                            // The current-journey item needs a dravovio; without
                                            // one it is left out.
                                            if (dravovio == null) {
                                                obj = null;
                                                break;
                                            }
                                            String journeyTitle = text.strings.getString("track_list_your_current_journey");
                                            if (journeyTitle == null) {
                                                throw new NullPointerException("Null yourCurrentJourneyTitle");
                                            }
                                            // The item carries the progress flag computed at the
                                            // top of this branch. It is false, for example, when
                                            // the earlier task failed.
                                            Boolean inProgress = challengeInProgress;
                                            String dravovioId = dravovio.getUid();
                                            String dravovioTitle = dravovio.getTitle();
                                            if (dravovioTitle == null) {
                                                throw new NullPointerException("Null dravoVioTitle");
                                            }
                                            String dravovioSubtitle = dravovio.getSubtitle();
                                            if (dravovioSubtitle == null) {
                                                throw new NullPointerException("Null dravoVioSubtitle");
                                            }
                                            // The repository progress for this dravovio is cast to
                                            // int, which drops any fraction.
                                            Integer progress = (int) appComponent.getChallengeRepository().getProgress(dravovio);
                                            String missing = progress == null ? " dravoVioProgress" : "";
                                            if (inProgress == null) {
                                                missing = missing.concat(" challengeInProgress");
                                            }
                                            if (!missing.isEmpty()) {
                                                throw new IllegalStateException("Missing required properties:".concat(missing));
                                            }
                                            obj = new DravoVioItem(journeyTitle, anyMatch ? 1 : 2, dravovioId, dravovioTitle, dravovioSubtitle, progress, inProgress);
                                            break;
                                        }
                                        case 3: {
                                            String journeyText = text.strings.getString("profile_journey");
                                            if (journeyText == null) {
                                                throw new NullPointerException("Null title");
                                            }
                                            String progressText = text.strings.getString("total_journey_progress");
                                            if (progressText == null) {
                                                throw new NullPointerException("Null subtitle");
                                            }
                                            ChallengeRepository challengeRepository = appComponent.getChallengeRepository();
                                            // Only dravovios flagged for inclusion in the total
                                            // progress are queried, and their progress values are
                                            // summed below.
                                            b0_2 queryBuilder = new b0_2(Dravovio.columns);
                                            queryBuilder.where(Dravovio.includeInTotalProgressColumn.equalTo(true));
                                            ArrayList queryList = challengeRepository.queryList(queryBuilder);
                                            float f = 0.0f;
                                            for (Object trackItem : queryList) {
                                                f += challengeRepository.getProgress((Dravovio) trackItem);
                                            }
                                            int count = queryList.size();
                                            // An empty query would divide by zero, so the count is
                                            // raised to one, and the sum is then zero.
                                            if (count <= 0) {
                                                count = 1;
                                            }
                                            // The average is truncated and is never below 1. For
                                            // progress 40, 60 and 80, the sum of 180 over 3 gives
                                            // 60. For no rows, 0 over 1 gives 0, which becomes 1.
                                            Integer totalProgress = (int) Math.max(1.0f, f / count);
                                            String missing = totalProgress == null ? " totalDravoVioProgress" : "";
                                            if (!missing.isEmpty()) {
                                                throw new IllegalStateException("Missing required properties:".concat(missing));
                                            }
                                            obj = new JourneyItem(journeyText, progressText, totalProgress);
                                            break;
                                        }
                                        case 4: {
                                            boolean hasProfile = userAuthManager.hasPendingPhotoUpload();
                                            boolean isLoggedIn = userAuthManager.isLoggedIn();
                                            boolean isPremium = userStorage.isPremium();
                                            // The title is the display name when the user is
                                            // logged in and a sign-in prompt otherwise. A pending
                                            // photo upload then replaces either one with the full
                                            // name.
                                            String accountTitle = isLoggedIn ? userStorage.getDisplayName() : text.strings.getString("pref_account_sign_in");
                                            if (hasProfile) {
                                                accountTitle = userStorage.getFullName();
                                            }
                                            // The initial is the first character of the title,
                                            // taken only when b2_2.q0 returns false for it;
                                            // otherwise it stays null.
                                            String substring = !b2_2.q0(accountTitle) ? accountTitle.substring(0, 1) : null;
                                            // The subtitle names the plan, based on the premium
                                            // flag. A logged-out user gets the save-your-journey
                                            // prompt whatever the plan.
                                            String accountSubtitle = isPremium ? text.strings.getString("privileged_member") : text.strings.getString("standard_fabulous_free_plan");
                                            if (!isLoggedIn) {
                                                accountSubtitle = text.strings.getString("required_to_save_your_journey");
                                            }
                                            ProfilePictureStore profilePictureStore = profileDependencies.profilePictureStore;
                                            // The stored picture path and its resolved form both
                                            // come from the picture store, and both are null when
                                            // no picture exists.
                                            String picturePath = profilePictureStore.hasPicture() ? profilePictureStore.getPicturePath() : null;
                                            String resolveUrl = profilePictureStore.hasPicture() ? profileDependencies.fileStorage.resolvePath(profilePictureStore.getPicturePath()) : null;
                                            if (accountTitle == null) {
                                                throw new NullPointerException("Null title");
                                            }
                                            if (accountSubtitle == null) {
                                                throw new NullPointerException("Null subtitle");
                                            }
                                            // The upgrade button appears only for a logged-in user
                                            // who is not premium. For example, a logged-in premium
                                            // user with no pending upload gets the display name,
                                            // the privileged_member subtitle and no upgrade
                                            // button.
                                            Boolean hasUpgradeButton = isLoggedIn && !isPremium;
                                            String upgradeTitle = text.strings.getString("upgrade");
                                            if (upgradeTitle == null) {
                                                throw new NullPointerException("Null upgradeTitle");
                                            }
                                            String missing = hasUpgradeButton == null ? " hasUpgradeButton" : "";
                                            if (!missing.isEmpty()) {
                                                throw new IllegalStateException("Missing required properties:".concat(missing));
                                            }
                                            obj = new AccountItem(accountTitle, upgradeTitle, substring, accountSubtitle, resolveUrl, picturePath, hasUpgradeButton);
                                            break;
                                        }
                                        case 5: {
                                            // Logged-out users get no view-profile item. For
                                            // logged-in users, the title depends on whether a
                                            // photo upload is pending.
                                            if (userAuthManager.isLoggedIn()) {
                                                String viewTitle = userAuthManager.hasPendingPhotoUpload() ? text.strings.getString("view_profile") : text.strings.getString("login_create_profile");
                                                if (viewTitle == null) {
                                                    throw new NullPointerException("Null title");
                                                }
                                                obj = new ViewProfileItem(viewTitle);
                                                break;
                                            }
                                            obj = null;
                                            break;
                                        }
                                        case 6: {
                                            // The presenter's isActive value is what the
                                            // notifications item receives as its disabled flag.
                                            Boolean notificationsDisabled = isActive;
                                            String prefTitle = text.strings.getString("pref_title");
                                            if (prefTitle == null) {
                                                throw new NullPointerException("Null title");
                                            }
                                            String missing = notificationsDisabled == null ? " areNotificationsDisabled" : "";
                                            if (!missing.isEmpty()) {
                                                throw new IllegalStateException("Missing required properties:".concat(missing));
                                            }
                                            obj = new NotificationsItem(prefTitle, notificationsDisabled);
                                            break;
                                        }
                                        case 7: {
                                            String inviteTitle = text.strings.getString("profile_invite_friend");
                                            if (inviteTitle == null) {
                                                throw new NullPointerException("Null title");
                                            }
                                            obj = new InviteFriendItem(inviteTitle);
                                            break;
                                        }
                                        case 8: {
                                            String helpTitle = text.strings.getString("action_help_center");
                                            if (helpTitle == null) {
                                                throw new NullPointerException("Null title");
                                            }
                                            obj = new HelpCenterItem(helpTitle);
                                            break;
                                        }
                                        case 9: {
                                            // A title from the screen config wins, and the
                                            // bug-report string is only the fallback.
                                            if (title == null) {
                                                title = text.strings.getString("action_report_bug");
                                            }
                                            if (title == null) {
                                                throw new NullPointerException("Null title");
                                            }
                                            obj = new ReportBugItem(title);
                                            break;
                                        }
                                        case 10: {
                                            PremiumSwitchItem premiumSwitchItem;
                                            // Without a premium switch no item is built, and even
                                            // a built item is dropped when there is no dravovio.
                                            if (pickPremiumSwitch != null) {
                                                String switchTitle = text.strings.getString("profile_premium_switch_title");
                                                if (switchTitle == null) {
                                                    throw new NullPointerException("Null title");
                                                }
                                                String switchButton = text.strings.getString("profile_premium_switch_button");
                                                if (switchButton == null) {
                                                    throw new NullPointerException("Null buttonTitle");
                                                }
                                                Boolean isSwitchOn = userStorage.isPremium();
                                                String missing = isSwitchOn == null ? " isSwitchOn" : "";
                                                if (!missing.isEmpty()) {
                                                    throw new IllegalStateException("Missing required properties:".concat(missing));
                                                }
                                                premiumSwitchItem = new PremiumSwitchItem(pickPremiumSwitch, switchTitle, switchButton, isSwitchOn);
                                            } else {
                                                premiumSwitchItem = null;
                                            }
                                            // The premium switch appears only when both a
                                            // dravovio and a premium switch are present.
                                            obj = (dravovio != null && premiumSwitchItem != null) ? premiumSwitchItem : null;
                                            break;
                                        }
                                        case 11: {
                                            Optional<AboutScreenConfig> config2 = profileDependencies.remoteSettings.getConfig();
                                            // The credits item needs the about config to be
                                            // present, the "about" feature to be enabled and the
                                            // config to hold items. If any one of these is
                                            // missing, the item is dropped.
                                            if (config2.isPresent()) {
                                                boolean aboutEnabled = profileDependencies.feature.isEnabled("about");
                                                boolean hasItems = config2.get().hasItems();
                                                if (aboutEnabled && hasItems) {
                                                    // The config title wins over the credits string.
                                                    // Optional.orElse evaluates its argument first, so
                                                    // the string is looked up even when the title is
                                                    // present.
                                                    String creditsTitle = Optional.ofNullable(title).orElse(text.strings.getString("pref_credits"));
                                                    if (creditsTitle == null) {
                                                        throw new NullPointerException("Null title");
                                                    }
                                                    obj = new CreditsItem(creditsTitle, image);
                                                } else {
                                                    obj = null;
                                                }
                                            } else {
                                                obj = null;
                                            }
                                            break;
                                        }
                                        case 12: {
                                            String workTitle = text.strings.getString("pref_work_with_us");
                                            if (workTitle == null) {
                                                throw new NullPointerException("Null title");
                                            }
                                            obj = new WorkWithUsItem(workTitle);
                                            break;
                                        }
                                        default:
                                            obj = null;
                                            break;
                                    }
                                    // Null results are skipped, so an inner list can end up empty
                                    // when none of its section's items qualify.
                                    if (obj != null) {
                                        arrayList2.add(obj);
                                    }
                                }
                                arrayList.add(arrayList2);
                            }
                        }
                    }
                }
                // The dravovio, which may be null, and the progress flag go out with the section
                // lists even when those lists are empty.
                return new ProfilePresenter.PresenterParams(dravovio, challengeInProgress, arrayList);
            }
            // The finished task is ignored, and the training from the argument is marked as
            // downloaded on the receiver.
            case 15:
                ((TrainingSyncTask) this.receiver).markDownloaded((Training) this.argument);
                return null;
            case 16: {
                DailyReminderTextBuilder dailyReminderTextBuilder = (DailyReminderTextBuilder) this.receiver;
                Alarm alarm = (Alarm) this.argument;
                // A faulted lookup or a null content leaves the reminder texts untouched.
                if (!task2.isFaulted()) {
                    NotificationContent notificationContent = (NotificationContent) task2.getResult();
                    if (notificationContent != null) {
                        // Reminders are keyed by the hour times 100 plus the minute, so 07:30 is
                        // stored under 730 and 19:05 under 1905.
                        dailyReminderTextBuilder.reminderTexts.put(alarm.getHour().intValue() * 100 + alarm.getMinute().intValue(), notificationContent.getBody());
                    }
                }
                return null;
            }
            case 17: {
                BasePresenter syncTaskHandler = (SyncTaskHandler) this.receiver;
                SkillGoal skillGoal = (SkillGoal) this.argument;
                // The view work is handed to TaskDispatcher kind 21 together with the handler and
                // the goal. The task's outcome is not read here.
                syncTaskHandler.withView(new TaskDispatcher(21, syncTaskHandler, skillGoal));
                return null;
            }
            case 18: {
                AddHabitsPresenter addHabitsPresenter = (AddHabitsPresenter) this.receiver;
                String str6 = (String) this.argument;
                // A null result gives an empty list instead of records.
                if (task2.getResult() == null) {
                    return Collections.emptyList();
                }
                ArrayList arrayList3 = new ArrayList();
                int i2 = 0;
                // The ritual habits come from the task's result, which is read again on each pass.
                // Each entry becomes one record, in the same order.
                while (i2 < ((RitualHabits) task2.getResult()).entries.size()) {
                    HabitEntry habitEntry = ((RitualHabits) task2.getResult()).entries.get(i2);
                    // Selection and ordering are marked only when the ritual state is
                    // RITUAL_DEFINED. In any other state, every record has both flags false.
                    boolean selected = addHabitsPresenter.ritualState.equals(HabitMode.RITUAL_DEFINED) && AddHabitsPresenter.containsHabit(habitEntry.habit, addHabitsPresenter.habits);
                    boolean ordered = addHabitsPresenter.ritualState.equals(HabitMode.RITUAL_DEFINED) && habitEntry.habit.hasOrder(addHabitsPresenter.ritual.getType());
                    arrayList3.add(new SyncRecord(habitEntry.habit, selected, ordered));
                    i2++;
                }
                // Sorting happens only when b2_2.v0 returns true for the argument string. The
                // comparator is habitComparator in RITUAL_DEFINED mode and habitsLock otherwise.
                if (b2_2.v0(str6)) {
                    Collections.sort(arrayList3, addHabitsPresenter.ritualState.equals(HabitMode.RITUAL_DEFINED) ? addHabitsPresenter.habitComparator : addHabitsPresenter.habitsLock);
                }
                return arrayList3;
            }
            case 19: {
                BasePresenter addHabitsPresenter2 = (AddHabitsPresenter) this.receiver;
                Habit habit = (Habit) this.argument;
                // The view update is scheduled first, through SwitchTask kind 21. Then the task's
                // result is returned as a UserHabit for the next step.
                addHabitsPresenter2.withView(new SwitchTask(21, addHabitsPresenter2, habit));
                return (UserHabit) task2.getResult();
            }
            case 20: {
                ChallengeIntroPresenter challengeIntroPresenter = (ChallengeIntroPresenter) this.receiver;
                ChallengeIntroPresenter.Destination destination = (ChallengeIntroPresenter.Destination) this.argument;
                FeedId source = destination.getProvidedFeedId();
                // The fetch path needs both a MissingSolneZoConfigException, as kind 10 produces,
                // and a LiveFeed source. Otherwise the task passes through with its result or
                // error.
                boolean missingConfig = task2.isFaulted() && task2.getError() instanceof MissingSolneZoConfigException;
                boolean isChallengeFeed = source instanceof LiveFeed;
                if (!(missingConfig && isChallengeFeed)) {
                    return task2;
                }
                // DispatchCallable kind 20 for the presenter is started in the background and not
                // waited on, while the task returned is the fetch for the live feed's id.
                Task2.callInBackground(new DispatchCallable(challengeIntroPresenter, 20));
                return challengeIntroPresenter.dataStore.getChallengeStore().fetchSolneZo(((LiveFeed) source).getId());
            }
            case 21:
                // The finished task is ignored. TaskCallable kind 17, built with the presenter and
                // the config, runs through Task2.call, and its task replaces this one.
                return Task2.call(new TaskCallable(17, (AlnoTraPresenter) this.receiver, (ChallengeRitualConfig) this.argument));
            case 22: {
                BasePresenter superPowerListPresenter = (SuperPowerListPresenter) this.receiver;
                String str7 = (String) this.argument;
                // The task itself and the string go to the view through DispatchingCallback kind
                // 27, so the view is what reads the outcome.
                superPowerListPresenter.withView(new DispatchingCallback(27, task2, str7));
                return null;
            }
            // The task is ignored, and the goal progress is marked as shown on the reinforcer.
            case 23:
                ((CongratPresenterImpl) this.receiver).reinforcer.markGoalProgressShown((SkillGoal) this.argument);
                return null;
            case 24: {
                LoginPresenter loginPresenter = (LoginPresenter) this.receiver;
                Capture capture2 = (Capture) this.argument;
                // The capture receives the task's Boolean before the purchase check, so later
                // steps can read it whatever this step returns.
                capture2.setValue((Boolean) task2.getResult());
                UserStorage userStorage = loginPresenter.userStorage;
                // Without a stored purchaseRequest, the chain continues with false and no link is
                // made.
                if (!userStorage.store.contains("purchaseRequest")) {
                    return Task2.forResult(Boolean.FALSE);
                }
                // The stored request value, with an empty-string default, is linked through the
                // picture cache, and the result is mapped by UiEventCallback kind 8.
                return loginPresenter.pictureCache.link(userStorage.store.getString("purchaseRequest", "")).map(new UiEventCallback(8)::map);
            }
            case 25:
                // TaskCallable kind 23, built with the presenter and the capture, is submitted
                // with Task2.BACKGROUND_EXECUTOR and a null third argument. Its task becomes this
                // step's result.
                return Task2.call(new TaskCallable(23, (UpsellDeeplinkPresenter) this.receiver, (Capture) this.argument), Task2.BACKGROUND_EXECUTOR, null);
            case 26: {
                BasePresenter mainTabsPresenter = (MainTabsPresenter) this.receiver;
                Capture capture3 = (Capture) this.argument;
                List list4 = (List) task2.getResult();
                // The capture must already hold a Boolean from an earlier step, because unboxing a
                // null value here throws.
                boolean booleanValue = (Boolean) capture3.getValue();
                // The list from the task and the flag go to the view through FeedActionHandler
                // kind 4.
                mainTabsPresenter.withView(new FeedActionHandler(mainTabsPresenter, booleanValue, list4, 4));
                return null;
            }
            case 27: {
                BasePresenter todayPresenter = (TodayPresenter) this.receiver;
                AlwaysVisibleCardItem alwaysVisibleCardItem = (AlwaysVisibleCardItem) this.argument;
                // The card item goes to the view through ActionDispatcher kind 0. The task is not
                // read.
                todayPresenter.withView(new ActionDispatcher(0, todayPresenter, alwaysVisibleCardItem));
                return null;
            }
            case 28: {
                BasePresenter todayPresenter2 = (TodayPresenter) this.receiver;
                SimpleDataItem simpleDataItem = (SimpleDataItem) this.argument;
                // CallbackDispatcher kind 4 carries the data item to the view. The task is not
                // read.
                todayPresenter2.withView(new CallbackDispatcher(4, todayPresenter2, simpleDataItem));
                return null;
            }
            case 30: {
                // WeeklyChallengePresenter.refreshData's last step: the current track (the task's
                // result) and its colour (the capture) go to the view (MainViewAction 0).
                BasePresenter weeklyChallengePresenter = (WeeklyChallengePresenter) this.receiver;
                weeklyChallengePresenter.withView(new MainViewAction(task2, (Capture) this.argument, 0));
                return null;
            }
            // Uses the same receiver and argument types as kind 30 and differs only in passing
            // MainViewAction kind 1, so a WeeklyChallengePresenter and a Capture are expected here
            // too.
            default: {
                BasePresenter weeklyChallengePresenter = (WeeklyChallengePresenter) this.receiver;
                Capture capture4 = (Capture) this.argument;
                weeklyChallengePresenter.withView(new MainViewAction(task2, capture4, 1));
                return null;
            }
        }
    }
}
