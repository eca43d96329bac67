/*
 * Gathers many unrelated task follow-up steps into one Continuation2, whose integer id picks the
 * branch of continueWith. Each branch casts value and target to the types its creator passed in
 * and reads the finished task's result or error. It then returns a plain value, returns a new
 * Task2 for the chain to follow, or schedules view actions on a presenter and returns null or
 * GarviDexModel.INSTANCE. Every field is final and there is no static state, so each instance acts
 * only on what its constructor captured. Branch 0 is the step that MinorVersionProviderImpl chains
 * after its minor-version fetch.
 */
package app.content4;

import app.pagecache.PageCache;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.platform.b2_2;

import app.actions.IndexedViewAction;
import app.auth.AuthProvider;
import app.auth.UserAuthManager;
import app.auth.UserAuthManager;
import app.callables.IndexedCallable;
import app.callbacks4.LorviTroPresenterImpl;
import app.callbacks4.ShowRitualStateAction;
import app.camera.impl.DispatchingCallback;
import app.cards.CardViewAction;
import app.challenge.WeeklyChallengePresenter;
import deeplink.DeepLinkParams;
import deeplink.DeepLinkParser;
import app.dispatch5.ActionDispatcher;
import app.dispatch5.CallbackDispatcher;
import app.routine.RoutinePresenter;
import livefeed.LiveFeed;
import app.feed.model.ScreenState;
import content.ContentItem;
import tn.Post;
import app.android.ResultMapper;
import appbar.AppBarController;
import app.functional.GarviDexModel;
import app.sync2.SyncRecord;
import app.lists.ListMatcher;
import app.login.dialog.LoggingInDialogListener;
import app.login.dialog.LoginWithGoogleDialogListener;
import app.fcm.FeedMessageHandler;
import app.navigation.DailyCoachingTypeFilter;
import app.postdetails.PostCommentAction;
import app.postdetails.PostDetailsAction;
import app.postdetails.PostDetailsPresenter;
import subscription.PriceSource;
import app.repository.AppComponent;
import app.repository.TaskCallable;
import app.repository.SortComparator;
import app.rituals.RitualCallbackDispatcher;
import app.rituals.RitualPresenter;
import skills.SkillGoalPresenter;
import app.dravovio.sync.DravoVioSyncDependencies;
import app.unlock.UnlockPresenterImpl;
import app.community.CommunityActionTask;
import app.store.StoreLoader;
import app.subscription.ResolvedSku;
import app.subscription.SkuUsage;
import app.sync.SyncMode;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import app.task.TaskCompletionSource2;
import app.text.StringConcat;
import app.today2.TodayAsyncTask;
import today.TodayPresenter;
import app.onboarding.OnboardingDialogs;
import app.ui.shared.AlertDialogBuilder;
import app.ui.shared.SnackbarUtils;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.addhabit.HabitAdapter;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.login.LoginWithEmailFragment;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.app.ui.views.TopImageRecyclerViewWrapper;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.feature.fileupload.data.model.json.UploadUrlResponseJson;
import co.sylavik.shared.mvp.lorvitro.domain.model.LorviTroState;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.SavePurchaseOperation;

import com.google.common.collect.e2_2;

import feed2.CardDataItem;
import feed2.EmptyCardItem;
import feed2.EmptyDataItem;

import feed3.FeedCacheTask;
import feed3.FeedLoadTask;
import feed3.FeedPresenter;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import payweb.PayWebPresenter;

import presenter.BasePresenter;

import tabs.NavigationTabsPresenter;

/**
 * Task continuations selected by {@link #id}; {@link #value} and {@link #target} hold the captured arguments.
 */
public final class TaskContinuation implements Continuation2 {
    
    /**
     * Picks the branch. Ids 0 to 29 have their own cases, and any other id runs the default
     * branch, which expects a NavigationTabsPresenter and a Tab.
     */
    public final int id;
    /**
     * First captured argument, usually the presenter or owner the step acts on. Branches 0, 1, 7,
     * 8 and 29 never read it.
     */
    public final Object value;
    /**
     * Second captured argument, such as a key, URL or Capture. Its type depends on id, and a
     * mismatch throws ClassCastException only when the branch runs.
     */
    public final Object target;
    /** A third captured value; only id 29 reads it. */
    public final Object extra;

    /**
     * Leaves extra null. Id 29 needs the four-argument form, because its branch calls getValue on
     * extra.
     */
    public TaskContinuation(int id, Object captureValue, Object target) {
        this(id, captureValue, target, null);
    }

    public TaskContinuation(int id, Object captureValue, Object target, Object extra) {
        this.id = id;
        this.value = captureValue;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object continueWith(Task2 task) throws ApiException, URISyntaxException {
        switch (this.id) {
            case 0: {
                String url = (String) this.target;
                // The error and the result are both read before the fault check, but on a faulted
                // task only the error is used.
                Exception error = task.getError();
                Map map = (Map) task.getResult();
                if (task.isFaulted()) {
                    String message = StringConcat.concat("Failed to get minor version minorVersionFetchUrl=[ ", url, " ]");
                    // Network and API failures are logged as warnings and any other exception as
                    // an error. Both paths then fault the task with an ApiException that keeps the
                    // original as its cause.
                    if (!(error instanceof IOException) && !(error instanceof ApiException)) {
                        Ln.e("ContentApiMinorVersionProviderImpl", error, message);
                    } else {
                        Ln.w("ContentApiMinorVersionProviderImpl", error, message);
                    }
                    throw new ApiException(message, error);
                }
                // A null or empty map also faults the task, so a successful result is one of the
                // map's keys parsed as a number.
                if (map == null || map.isEmpty()) {
                    String message = StringConcat.concat("Failed to get minor version (empty result) minorVersionFetchUrl=[ ", url,
                            " ]");
                    Ln.e("ContentApiMinorVersionProviderImpl", message);
                    throw new ApiException(message);
                }
                Set versions = map.keySet();
                // Only the keys are used. Each key is parsed by ValueMapper 0, and Stream.max with
                // the given comparator picks one. Example: keys "3", "12" and "7" become 3, 12 and
                // 7 before max runs. A key that is not a decimal integer throws
                // NumberFormatException, which faults the task.
                Integer newest = (Integer) versions.stream().map(new ValueMapper(0)).max(e2_2.e).orElse(0);
                Ln.i("ContentApiMinorVersionProviderImpl", "Found %d versions, newest: %d", versions.size(), newest);
                return newest;
            }
            case 1: {
                String key = (String) this.target;
                // The incoming result is cast to a List with no fault check. ListMatcher.match
                // picks from it by key, and the answer is wrapped in an already-completed task.
                return Task2.forResult(ListMatcher.match(key, (List) task.getResult()));
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.value;
                OnboardingDialogs.ViewCallback step = (OnboardingDialogs.ViewCallback) this.target;
                // Expands the app bar, when MainActivity has one, before the anchor's visibility
                // is measured.
                AppBarController.from(mainActivity).ifPresent(controller -> controller.setExpanded(true));
                TopImageRecyclerViewWrapper wrapper = mainActivity.tabNavigator.getCurrentTab().tabContent.topImageWrapper;
                View anchor = OnboardingDialogs.findCardLetterView(wrapper.getRecyclerView());
                // offset stays 0 when the card letter view is already visible; otherwise it is
                // whatever scrollToView returns.
                int offset = 0;
                if (!wrapper.isViewVisible(anchor)) {
                    offset = wrapper.scrollToView(anchor, 0, 0);
                }
                // A positive offset waits Task2.delay(offset) and then runs CallbackDispatcher 1
                // on the UI thread, so the tip follows the scroll. A zero or negative offset shows
                // the tip at once from the current thread.
                return offset > 0
                        ? Task2.delay(offset).continueWith(new CallbackDispatcher(1, mainActivity, step, wrapper), Task2.UI_THREAD_EXECUTOR)
                        : OnboardingDialogs.showCardLetterTip(mainActivity, step, wrapper.getRecyclerView());
            }
            case 3: {
                AddHabitActivity activity = (AddHabitActivity) this.value;
                SyncRecord item = (SyncRecord) this.target;
                // A non-null UserHabit means the habit was saved, so its id goes into a RESULT_OK
                // intent kept on the activity. A null result instead clears the dirty flag on the
                // list entry for item.
                if (task.getResult() != null) {
                    long userHabitId = ((UserHabit) task.getResult()).getId();
                    activity.resultIntent = new Intent();
                    activity.resultIntent.putExtra("userHabitId", userHabitId);
                    activity.setResult(Activity.RESULT_OK, activity.resultIntent);
                } else {
                    HabitAdapter adapter = activity.adapter;
                    for (SyncRecord listItem : adapter.habits) {
                        // Matches by reference, not equals, so only the same SyncRecord instance
                        // is updated. The adapter is refreshed once per match.
                        if (listItem == item) {
                            listItem.dirty = false;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                return null;
            }
            case 4: {
                LoginWithEmailFragment fragment = (LoginWithEmailFragment) this.value;
                String email = (String) this.target;
                // Runs on every outcome, before any dialog or snackbar.
                fragment.stepView.resetState();
                if (!task.isFaulted()) {
                    // A null result takes the first branch. A result that is neither GOOGLE nor
                    // EMAIL shows nothing.
                    Optional provider = Optional.ofNullable((AuthProvider.SignInError) task.getResult());
                    // With no SignInError, a dialog offers Google login through
                    // LoginWithGoogleDialogListener.
                    if (!provider.isPresent()) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.getContext());
                        alertDialogBuilder.setPositiveText(R.string.login_google);
                        alertDialogBuilder.setPositiveColor(R.color.lipstick);
                        alertDialogBuilder.setNegativeText(R.string.not_now);
                        alertDialogBuilder.setNegativeColor(R.color.warm_grey_seven);
                        alertDialogBuilder.listener = new LoginWithGoogleDialogListener(fragment);
                        AlertDialogBuilder.TitleBuilder titleBuilder = alertDialogBuilder.new TitleBuilder(alertDialogBuilder);
                        titleBuilder.title = fragment.getString(R.string.login_with_email_dialog_title);
                        AlertDialogBuilder.DescriptionBuilder descriptionBuilder = titleBuilder.withDescription();
                        descriptionBuilder.description = fragment.getString(R.string.login_with_email_dialog_description);
                        descriptionBuilder.setDescriptionColor(R.color.black_54pc);
                        descriptionBuilder.build().show();
                    } else if (AuthProvider.SignInError.GOOGLE.equals(provider.get())) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.getContext());
                        alertDialogBuilder.setPositiveText(R.string.login_email);
                        alertDialogBuilder.setPositiveColor(R.color.lipstick);
                        alertDialogBuilder.setNegativeText(R.string.not_now);
                        alertDialogBuilder.setNegativeColor(R.color.warm_grey_seven);
                        alertDialogBuilder.listener = new LoggingInDialogListener(fragment);
                        AlertDialogBuilder.TitleBuilder titleBuilder = alertDialogBuilder.new TitleBuilder(alertDialogBuilder);
                        titleBuilder.title = fragment.getString(R.string.login_with_email_exists_dialog_title);
                        AlertDialogBuilder.DescriptionBuilder descriptionBuilder = titleBuilder.withDescription();
                        descriptionBuilder.description = fragment.getString(R.string.login_with_email_exists_dialog_description);
                        descriptionBuilder.setDescriptionColor(R.color.black_54pc);
                        descriptionBuilder.build().show();
                    } else if (AuthProvider.SignInError.EMAIL.equals(provider.get())) {
                        LoginActivity loginActivity = fragment.getLoginActivity();
                        if (loginActivity != null) {
                            loginActivity.setEmail(email);
                            loginActivity.showScreen(LoginActivity.LoginMode.WELCOME_BACK, false);
                        }
                    }
                } else if (fragment.getActivity() != null) {
                    SnackbarUtils.show(fragment.getActivity(), fragment.getString(R.string.login_failed_message));
                }
                return null;
            }
            case 5: {
                WebPlanRepository billingManager = (WebPlanRepository) this.value;
                List productIds = (List) this.target;
                // A faulted task short-circuits before getResult is read. Otherwise the codes that
                // ResultMapper 10 maps out of the results must include every requested id, or the
                // plans are fetched again by id. Example: ids [a, b] with codes [a] trigger the
                // fetch, while codes [a, b, c] return the incoming task unchanged. An empty id
                // list is always satisfied.
                return task.isFaulted() || !((List) ((List) task.getResult()).stream().map(new ResultMapper(10)).collect(Collectors.toList()))
                        .containsAll(productIds)
                        ? billingManager.fetchPlansByIds(productIds, false).map(new DispatchingCallback(12, billingManager, productIds))
                        : task;
            }
            case 6: {
                PriceSource useCase = (PriceSource) this.value;
                Purchase purchase = (Purchase) this.target;
                // A failure is not passed on. The purchase is queued as a SavePurchaseOperation
                // and the step still returns GarviDexModel.INSTANCE, so later steps see success
                // either way.
                if (task.isFaulted()) {
                    Ln.w("TriggerSavePurchaseUseCase",
                            "Saving Purchase did not succeed for the first time, scheduling operation");
                    SavePurchaseOperation operation = new SavePurchaseOperation(purchase);
                    ((OperationScheduler) useCase.operationScheduler).enqueue(operation);
                }
                return GarviDexModel.INSTANCE;
            }
            case 7: {
                String sku = (String) this.target;
                List usages = (List) task.getResult();
                // The two flags are independent. PRIMARY_USED decides whether the SKU is
                // rewritten, and USED is only carried into ResolvedSku.
                boolean primaryUsed = usages.contains(SkuUsage.PRIMARY_USED);
                boolean used = usages.contains(SkuUsage.USED);
                ResolvedSku resolved;
                if (primaryUsed) {
                    HashMap<String, String> replacements = new HashMap<>();
                    replacements.put("normalmonthly", "secondarymonthly");
                    replacements.put("discountmonthly", "secondarymonthly");
                    replacements.put("normalsemester", "secondarysemester");
                    replacements.put("discountsemester", "secondarysemester");
                    replacements.put("normalannual", "secondaryannual");
                    replacements.put("discountannual", "secondaryannual");
                    // Matching ignores case, and each match is lowercased with Locale.ROOT to find
                    // its key. A match of "NormalMonthly" in the SKU therefore becomes
                    // "secondarymonthly", and appendTail copies the text after the last match. A
                    // SKU with no match comes out unchanged.
                    Matcher matcher = Pattern.compile(b2_2.E0(replacements.keySet(), "|"), Pattern.CASE_INSENSITIVE).matcher(sku);
                    StringBuffer buffer = new StringBuffer();
                    while (matcher.find()) {
                        matcher.appendReplacement(buffer, replacements.get(matcher.group().toLowerCase(Locale.ROOT)));
                    }
                    matcher.appendTail(buffer);
                    resolved = new ResolvedSku(buffer.toString(), used);
                } else {
                    resolved = new ResolvedSku(sku, used);
                }
                return resolved;
            }
            case 8: {
                DailyCoachingType type = (DailyCoachingType) this.target;
                // The map's values are kept only when DailyCoachingTypeFilter 9 accepts them for
                // the given type; the keys are dropped.
                List configs = (List) ((Map) task.getResult()).values().stream().filter(new DailyCoachingTypeFilter(type, 9))
                        .collect(Collectors.toList());
                // Copied into an ArrayList before sorting, because Collectors.toList makes no
                // promise that its list can be changed.
                ArrayList sorted = new ArrayList<>(configs);
                Collections.sort(sorted, new SortComparator(2));
                return sorted;
            }
            case 9: {
                UserAuthManager uploadManager = (UserAuthManager) this.value;
                String path = (String) this.target;
                // Assumes a successful task. The URL from the response and the local file at path
                // go to userApi.upload, and the upload task is returned.
                String url = ((UploadUrlResponseJson) task.getResult()).url;
                File file = new File(path);
                return uploadManager.userApi.upload(file, url);
            }
            case 10: {
                TaskCompletionSource2 completion = (TaskCompletionSource2) this.value;
                UserAuthManager authManager = (UserAuthManager) this.target;
                // The profile reaches the waiting completion before the user is reloaded, so
                // callers do not wait on the reload. The returned task is the reload itself.
                completion.setResult((UserProfile) task.getResult());
                return authManager.reloadUser();
            }
            case 11: {
                FeedMessageHandler lookup = (FeedMessageHandler) this.value;
                String key = (String) this.target;
                // The incoming result is ignored. Comments for key are loaded with the flag false,
                // and that task becomes the next step.
                return lookup.feedService.loadComments(key, false);
            }
            case 12: {
                PostDetailsPresenter presenter = (PostDetailsPresenter) this.value;
                // The capture PostDetailsPresenter.fetchPostDetails hands in (its next step,
                // CommentsContinuation, reads it). Every path returns the incoming task
                // unchanged. The answer is delivered only through the capture.
                Capture completion = (Capture) this.target;
                List items = (List) task.getResult();
                // Reports whether the pending comment target is among the loaded items.
                if (presenter.commentTarget != null) {
                    Iterator iterator = items.iterator();
                    boolean contentMatches;
                    boolean userMatches;
                    // A match needs equal content and an equal author's name (the loaded items are
                    // the post's comments). If the items run out first, the result is false.
                    do {
                        if (!iterator.hasNext()) {
                            completion.setValue(false);
                            return task;
                        }
                        content.FeedComment item = (content.FeedComment) iterator.next();
                        ScreenState commentTarget = presenter.commentTarget;
                        contentMatches = item.getText().equals(commentTarget.content);
                        userMatches = commentTarget.authorFullName.equals(item.author().getFullName());
                    } while (!(contentMatches && userMatches));
                    // Cleared only on a match, so after a miss the same target is checked again on
                    // the next load.
                    presenter.commentTarget = null;
                    completion.setValue(true);
                    return task;
                }
                completion.setValue(false);
                return task;
            }
            case 13: {
                PostDetailsPresenter.LoadingStrategy loader = (PostDetailsPresenter.LoadingStrategy) this.value;
                Capture completion = (Capture) this.target;
                // A cache hit delivers the post at once: the capture is set to TRUE, the
                // attachment is resolved, the presenter is marked loaded and two UI actions are
                // queued. An empty Optional leaves the capture untouched here.
                if (!task.isFaulted()) {
                    if (((Optional) task.getResult()).isPresent()) {
                        ContentItem cachedPost = (ContentItem) ((Optional) task.getResult()).get();
                        completion.setValue(Boolean.TRUE);
                        PostDetailsPresenter presenter = loader.presenter;
                        ContentItem post = presenter.postAttachmentResolver.resolveAttachment(cachedPost);
                        presenter.loaded = true;
                        Task2.call(new PostDetailsAction(presenter, 3), Task2.UI_THREAD_EXECUTOR, null);
                        Task2.call(new PostCommentAction(presenter, post, 0), Task2.UI_THREAD_EXECUTOR, null);
                        presenter.refreshPost(post);
                    }
                } else {
                    Ln.i("PostDetailsPresenter", task.getError(), "Cannot load post from cache");
                }
                // Reached on a hit, a miss and a fault alike, so the network load always follows
                // the cache attempt.
                Ln.i("PostDetailsPresenter", "Getting the post from the network");
                return loader.loadFromRemote2();
            }
            case 14: {
                FeedPresenter feedPresenter = (FeedPresenter) this.value;
                LiveFeed feed = (LiveFeed) this.target;
                Ln.i("FeedPresenter", "Loading posts for feed: %s", feed);
                String feedId = feed.getId();
                PageCache cache = feedPresenter.pageCache;
                Task2 postsTask;
                // The posts of the pages already loaded are used when present. Otherwise the first
                // page (up to 40 posts) is fetched and stored in the page cache, as
                // TrainingSyncTask 2 stores a page.
                if (!cache.results.isEmpty()) {
                    // The list handed on is a copy, so later changes to the cache do not alter it.
                    postsTask = Task2.forResult(new ArrayList(cache.results));
                } else {
                    postsTask = feedPresenter.postRepository.getPosts(feedId).onSuccess(pageTask -> {
                        FeedPageModel page = pageTask.getResult();
                        cache.addPage(page.getCount(), page.getCursor(), page.getItems());
                        return page.getItems();
                    });
                }
                // FeedLoadTask runs on the background executor only after a successful posts task.
                // FeedCacheTask is chained with continueWith on the UI thread, so it runs even
                // when loading failed.
                return postsTask.onSuccessTask(new FeedLoadTask(feedPresenter, 0), Task2.BACKGROUND_EXECUTOR)
                        .continueWith(new FeedCacheTask(feedPresenter, 0), Task2.UI_THREAD_EXECUTOR);
            }
            case 15: {
                StoreLoader loader = (StoreLoader) this.value;
                String key = (String) this.target;
                // The incoming result is ignored, and the store lookup for key runs on a
                // background thread.
                return Task2.callInBackground(new IndexedCallable(10, loader.store, key));
            }
            case 16: {
                DravoVioSyncDependencies dependencies = (DravoVioSyncDependencies) this.value;
                List list = (List) this.target;
                // Reloads the captured skill tracks with SyncMode.CONSIDER_UPDATE_TIME and the
                // flag true. The incoming result is not read.
                return dependencies.loader.loadSkillTracks(SyncMode.CONSIDER_UPDATE_TIME, true, list);
            }
            case 17: {
                BasePresenter presenter = (WeeklyChallengePresenter) this.value;
                LiveFeed feed = (LiveFeed) this.target;
                // The view action receives the whole task, so success and failure are both handled
                // there.
                presenter.runOnView(new ActionDispatcher(22, presenter, task, feed));
                return null;
            }
            case 18: {
                SkillGoalPresenter presenter = (SkillGoalPresenter) this.value;
                SkillGoal goal = (SkillGoal) this.target;
                // Shows the captured goal without reading the task, even when it failed.
                presenter.view.showSkillGoal(goal);
                return null;
            }
            case 19: {
                RoutinePresenter presenter = (RoutinePresenter) this.value;
                String tag = (String) this.target;
                Ritual ritual = (Ritual) task.getResult();
                Task2 result;
                // A found ritual hands off to presenter.use. A missing one is logged, runs view
                // action 16 and completes with null, so the chain goes on.
                if (ritual != null) {
                    result = presenter.use(ritual);
                } else {
                    Ln.wtf("EditRitualPresenter", "Failed to find ritual with tag: %s", tag);
                    presenter.runOnView(new IndexedViewAction(16));
                    result = Task2.forResult(null);
                }
                return result;
            }
            case 20: {
                BasePresenter presenter = (TodayPresenter) this.value;
                CardDataItem item = (CardDataItem) this.target;
                // Only the captured card item reaches the view, as CardViewAction 8; the task
                // result is not read.
                presenter.runOnView(new CardViewAction(item, 8));
                return null;
            }
            case 21: {
                BasePresenter presenter = (TodayPresenter) this.value;
                EmptyCardItem item = (EmptyCardItem) this.target;
                // The task is not read either; RitualCallbackDispatcher 4 receives the presenter
                // and the empty card item.
                presenter.runOnView(new RitualCallbackDispatcher(4, presenter, item));
                return null;
            }
            case 22:
                // Returns the presenter's refresh task for the captured empty item.
                return ((TodayPresenter) this.value).refreshItem((EmptyDataItem) this.target);
            case 23: {
                BasePresenter presenter = (RitualPresenter) this.value;
                TaskCompletionSource2 completion = (TaskCompletionSource2) this.target;
                // RitualCallbackDispatcher 0 shows the loaded habit (or the empty view); the
                // completion is then given the same result for whoever waits on it.
                presenter.runOnView(new RitualCallbackDispatcher(0, presenter, task));
                completion.setResult(task.getResult());
                return null;
            }
            case 24: {
                RitualPresenter presenter = (RitualPresenter) this.value;
                String habitId = (String) this.target;
                Ritual ritual = (Ritual) task.getResult();
                // A null ritual renders nothing. Otherwise its user habits and the habit found by
                // habitId are read from the repositories on this continuation's thread and
                // rendered together.
                if (ritual != null) {
                    AppComponent component = presenter.appComponent;
                    List<UserHabit> userHabits = component.getUserHabitRepository().findAllByRitual(ritual.getId());
                    Habit habit = component.getItemRepository().find(habitId);
                    presenter.renderer.render(ritual, userHabits, habit);
                }
                return null;
            }
            case 25: {
                PayWebPresenter presenter = (PayWebPresenter) this.value;
                String link = (String) this.target;
                // The task result is not read. The link is parsed and merged into the presenter,
                // and the parsed params become this step's result.
                DeepLinkParams params = DeepLinkParser.parse(link);
                presenter.mergeParams(params);
                return params;
            }
            case 26: {
                BasePresenter presenter = (LorviTroPresenterImpl) this.value;
                HabitEventType type = (HabitEventType) this.target;
                // Passes the event type and the whole task to the view, which handles either
                // outcome.
                presenter.runOnView(new app.camera2.DispatchingCallback(19, presenter, type, task));
                return null;
            }
            case 27: {
                BasePresenter presenter = (LorviTroPresenterImpl) this.value;
                LorviTroState state = (LorviTroState) this.target;
                // A failure shows the captured state through ShowRitualStateAction 1. On success
                // the task goes to CallbackDispatcher 13 on the view.
                if (task.isFaulted()) {
                    presenter.runOnView(new ShowRitualStateAction(state, 1));
                } else {
                    presenter.runOnView(new presenter2.CallbackDispatcher(13, presenter, task));
                }
                return null;
            }
            case 29: {
                // LorviTroPresenterImpl.updateRitualState: the habit UseCaseTask 5 starts is kept for
                // MultiActionCallback 5, which builds its data with the state's habit timer value.
                Capture habitCapture = (Capture) this.target;
                Capture stateCapture = (Capture) this.extra;
                // The habit is stored before the state is read, so the capture is filled even if
                // reading the state throws.
                habitCapture.setValue((UserHabit) task.getResult());
                LorviTroState state = (LorviTroState) stateCapture.getValue();
                // The next step receives the timer value as a Long in an already-completed task.
                return Task2.forResult(Long.valueOf(state.getHabitTimerCountDownValue()));
            }
            case 28: {
                UnlockPresenterImpl interactor = (UnlockPresenterImpl) this.value;
                StatPeriod period = (StatPeriod) this.target;
                Ritual ritual = (Ritual) task.getResult();
                // Stats are gathered in the background. CommunityActionTask 11 then runs on the UI
                // thread with the same ritual.
                return Task2.callInBackground(new TaskCallable(8, interactor, period, ritual))
                        .continueWithTask(new CommunityActionTask(11, interactor, ritual), Task2.UI_THREAD_EXECUTOR, null);
            }
            default: {
                NavigationTabsPresenter presenter = (NavigationTabsPresenter) this.value;
                Tab tab = (Tab) this.target;
                // Tabs are compared by reference. Reselecting the current tab starts a background
                // reload that is not awaited, and any other tab is handed to the view with the
                // task. This branch always returns GarviDexModel.INSTANCE.
                if (presenter.selectedTab == tab) {
                    Task2.callInBackground(new TodayAsyncTask(presenter.tabLoaderDependencies, tab, false, 2));
                } else {
                    presenter.runOnView(new app.today2.ActionDispatcher(16, tab, task));
                }
                return GarviDexModel.INSTANCE;
            }
        }
    }
}
