/*
 * Packs many unrelated follow-up steps for finished Task2 tasks into one continuation class. The
 * constructor stores a kind number plus a target and an argument, and continueWith switches on
 * kind, casts both values to the types that branch expects, and reads the finished task's result
 * or error. A branch returns a plain value, returns another Task2 so the chain goes on, or writes
 * storage, queues operations or updates a view and returns null. Kind 17 builds a new DispatchTask
 * of kind 18, so those two run in sequence over the same avatar list.
 */
package app.content4;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.camera.CallbackDispatcher;
import app.camera.impl.ActionDispatcher;

import app.util.StreamOpener;
import app.database.StateHelpers;
import app.continuations.FeedApi;
import app.task.Capture;
import app.task.RetryContinuation;
import app.task.Task2;
import app.task.Continuation2;

import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.UtmParams;
import co.sylavik.shared.config.share.model.data.DravoVioShareData;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.SyncRequest;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.skillgoalprogress.ChallengeGoalProgress;
import co.sylavik.shared.data.skillgoalprogress.SkillGoalProgress;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.model.functionapi.WebSubscription;
import co.sylavik.shared.feature.common.feed.data.model.json.CreatePostPhotoRequestJson;
import co.sylavik.shared.feature.fileupload.data.model.json.FileUploadResponseJson;
import co.sylavik.shared.feature.fileupload.data.model.json.UploadUrlResponseJson;
import co.sylavik.shared.mvp.deeplink.share.ShareTrackerLinkGenerator;
import co.sylavik.shared.operation.DailySyncOperation;
import co.sylavik.shared.operation.FcmTokenOperation;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.SendDailyPledgeToBackendOperation;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.o2_2;

import app.clicks.TaskContinuation;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import app.onboarding.DelayedSupplier;
import app.onboarding.EnergyOnboardingManager;
import app.onboarding.LetterTipListener;

import app.analytics.AnalyticsEvent;
import app.analytics.MappingFunction;

import app.sync2.SyncRecord;

import app.auth.AuthProvider;
import app.auth.OperationContext;
import app.auth.UserAuthManager;
import app.auth.phone.AuthResult;

import app.storage.DayEndPreference;

import app.operation.PredicateFilter;

import app.dispatch6.StepDispatcher;

import app.ritual2.AddHabitsPresenter;
import app.ritual.detail.RitualDetailPresenter;
import app.ritual3.RitualPresenter;

import app.sphere.dialog.FullSphereDialogFragment;
import app.purchase.PriceFormatter;

import app.ui.shared.AlertDialogBuilder;

import app.payweb.linking.LinkUserToPurchaseRequestIdUseCase;

import app.feed.members.LoadMembersUseCase;

import app.feed4.FeedDependencies;

import app.mvi2.Container;
import app.mvi2.MviContainer;

import membership.CircleMembers;

import feed3.FeedPresenter;

import app.postdetails.PostDetailsPresenter;

import app.dailycheck2.DailyReminderTextBuilder;
import app.dailycheck2.FirebaseDynamicLinkParams;

import actions.CircleFeedPresenter;

import app.functional.GarviDexModel;

import subscription.restore.AbstractPurchaseRestoreManager;
import subscription.restore.RestoreResult;
import subscription.restore.SubscriptionState;

import app.training2.TrainingSyncTask;

import app.dailycheck.DeferredTask;

import app.challenge2.ChallengeDependencies;

import goal.progress.GoalProgressPresenter;

import app.async.TaskContinuation2;

import app.repository.AppComponent;

import circles2.CircleRepository;

import solnezo.SolneZoStorage;

import members.MembersCta;
import members.MembersDataBase;

import app.alnotra.listeners.ConfigMapper;

import streak.StreakCallback;
import streak.StreakViewModel;

import app.calendar.UserSessionSource;

import deeplink.ShareUrlGenerator;

import app.time.Clock2;

import text.TextFormatter;

import content.ContentItem;
import app.post.ImageSize;

import app.challenge.AlarmCallable;

import app.feed4.FeedRepository;

import app.exif.ExifReader;

import livefeed.LiveFeed;

import org.joda.time.DateTime;

/**
 * Task continuation that runs one of several callbacks, chosen by {@code kind}, with the two captured objects.
 */
public final class DispatchTask implements Continuation2 {
	/**
	 * The object the chosen branch acts on. Its expected type depends on kind, for example
	 * ContentApiImpl for 0, FeedApi for 1 and UserAuthManager for 9 and 10.
	 */
	public final Object target;
	/**
	 * The second captured value. Branch 2 never reads it, and its type also depends on kind.
	 */
	public final Object argument;
	/**
	 * Kinds 0 to 28 each have their own case; any other value runs the default
	 * RitualDetailPresenter branch.
	 */
	public final int kind;

	/**
	 * Kind comes first here, unlike the field order. The values are stored without any check that
	 * target and argument fit kind, so a wrong pairing only fails with ClassCastException when
	 * continueWith runs.
	 */
	public DispatchTask(int kind, Object target, Object argument) {
		this.target = target;
		this.argument = argument;
		this.kind = kind;
	}

	/**
	 * Runs once the previous task has finished. Only some branches look at isFaulted before
	 * calling getResult, so the others take the result as it comes.
	 */
	@Override
	public final Object continueWith(Task2 task) throws Exception {
		switch (kind) {
			case 0:
				ContentApiImpl contentApiImpl = (ContentApiImpl) target;
				String trainingId = (String) argument;
				// The task's result is the first argument, and trainingId is passed between two
				// double-quote strings through concat3. The returned value becomes this
				// continuation's result.
				return contentApiImpl.contentService.getTrainingStepsByTraining((String) task.getResult(), StateHelpers.concat3("\"", trainingId, "\""));
			case 1:
				FeedApi feedApi = (FeedApi) target;
				String photoPath = (String) argument;
				// A failed upload becomes an ApiException. The photo is then never measured, and
				// the chain sees this exception instead of the upload error.
				if (task.isFaulted()) {
					throw new ApiException("Failed to upload post photo");
				}
				FileUploadResponseJson fileUploadResponseJson = (FileUploadResponseJson) task.getResult();
				BitmapFactory.Options options = new BitmapFactory.Options();
				// With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
				// allocates no pixels, which is all the request needs.
				options.inJustDecodeBounds = true;
				InputStream photoStream = StreamOpener.open(feedApi.context, photoPath);
				try {
					BitmapFactory.decodeStream(photoStream, null, options);
				} catch (Throwable decodeError) {
					if (photoStream != null) {
						try {
							photoStream.close();
						} catch (Throwable closeError) {
							decodeError.addSuppressed(closeError);
						}
					}
					throw decodeError;
				}
				// On success the stream is closed here, with the same null check as the failure
				// path.
				if (photoStream != null) {
					photoStream.close();
				}
				ExifReader exifReader = new ExifReader(photoPath);
				// EXIF orientations 6 and 8 are rotated by 90 degrees, so width and height swap
				boolean rotated = true;
				// If the tag is missing, the default 0 comes back, and 0 counts as not rotated.
				int orientation = exifReader.getAttributeInt("Orientation", 0);
				if (orientation != 6 && orientation != 8) {
					rotated = false;
				}
				// Example: a 4000x3000 bitmap with orientation 6 gives ImageSize(3000, 4000).
				// Orientation 1 or 0 keeps 4000x3000.
				ImageSize imageSize = rotated ? new ImageSize(options.outHeight, options.outWidth) : new ImageSize(options.outWidth, options.outHeight);
				// Returns a task that has already completed, so the chain goes on with a
				// post-photo request built from the measured size and the uploaded file's url and
				// filename.
				return Task2.forResult(CreatePostPhotoRequestJson.create(imageSize.width, imageSize.height, fileUploadResponseJson.url, fileUploadResponseJson.filename));
			case 2:
				Optional googleAccount = (Optional) target;
				AuthResult authResult = (AuthResult) task.getResult();
				AuthProvider.SignInData signInData = new AuthProvider.SignInData();
				signInData.id = authResult.getId();
				signInData.email = authResult.getEmail();
				// The Google account token is set only when the optional account is present, and
				// avatarUrl only when the auth result has one. Otherwise both keep the defaults of
				// a new SignInData.
				if (googleAccount.isPresent()) {
					signInData.googleAccountToken = ((GoogleSignInAccount) googleAccount.get()).m;
				}
				signInData.token = authResult.getToken();
				if (authResult.getAvatarUrl() != null) {
					signInData.avatarUrl = authResult.getAvatarUrl().toString();
				}
				return signInData;
			case 3:
				EnergyOnboardingManager energyOnboardingManager = (EnergyOnboardingManager) target;
				MainActivity mainActivity = (MainActivity) argument;
				List<?> tips = EnergyOnboardingManager.STEPS;
				LetterTipListener letterTipListener = new LetterTipListener(energyOnboardingManager, mainActivity);
				DelayedSupplier delayedSupplier = new DelayedSupplier(energyOnboardingManager, mainActivity, letterTipListener);
				PredicateFilter predicateFilter = new PredicateFilter(1);
				Executor backgroundExecutor = Task2.BACKGROUND_EXECUTOR;
				// Takes the first task from the supplier and continues it with a
				// RetryContinuation, which is also given that same supplier.
				return ((Task2) delayedSupplier.get()).continueWithTask(new RetryContinuation(3, predicateFilter, delayedSupplier));
			case 4:
				AddHabitActivity addHabitActivity = (AddHabitActivity) target;
				SyncRecord syncRecord = (SyncRecord) argument;
				int requestCode = AddHabitActivity.REQUEST_CODE;
				// The habit from the record is added with false as the second argument. On
				// success, TaskContinuation kind 3 runs on the UI thread. This branch returns null
				// at once, so the outer chain does not wait for the add.
				addHabitActivity.presenter.addHabitToRitual(syncRecord.data, false).onSuccess(new app.content4.TaskContinuation(3, addHabitActivity, syncRecord), Task2.UI_THREAD_EXECUTOR);
				return null;
			case 5:
				FullSphereDialogFragment fullSphereDialogFragment = (FullSphereDialogFragment) target;
				List productIds = (List) argument;
				int defaultStyle = FullSphereDialogFragment.DEFAULT_STYLE;
				// A failed product fetch is logged and reported but does not stop the dialog. The
				// plans are still built below, against a fallback list instead of the task result.
				if (task.isFaulted()) {
					Ln.w("FullSphereDialogFragment", new Exception(task.getError()), "Failed to get product for `showContent`: %s", task.getError().getMessage());
					fullSphereDialogFragment.planManager.reportFetchFailure(task.getError(), "FullSphereDialogFragment", "showContent");
				}
				List products;
				if (task.isFaulted()) {
					int emptyListMarker = com.google.common.collect.j0_2.d;
					products = o2_2.f;
				} else {
					products = (List) task.getResult();
				}
				// One PriceFormatter is made per requested product id, in the order of productIds.
				// A duplicate id gives a duplicate plan.
				ArrayList plans = new ArrayList();
				Iterator it = productIds.iterator();
				while (it.hasNext()) {
					String productId = (String) it.next();
					PriceFormatter priceFormatter = new PriceFormatter();
					priceFormatter.initWith(fullSphereDialogFragment.billing, products);
					priceFormatter.idOrAlias = productId;
					// The semester check runs before the yearly check, so an id that matches both
					// gets divisor 6. An id that matches neither keeps the formatter's own
					// divisor.
					if (fullSphereDialogFragment.billing.isSemesterProduct(productId)) {
						priceFormatter.divisor = 6;
					} else if (fullSphereDialogFragment.billing.productConfig.isYearlySku(productId)) {
						priceFormatter.divisor = 12;
					}
					plans.add(priceFormatter);
				}
				// The immutable copy replaces the fragment's plans in a single assignment.
				fullSphereDialogFragment.plans = ImmutableList.copyOf(plans);
				return null;
			case 6:
				AlertDialogBuilder.ImageDialogBuilder imageDialogBuilder = (AlertDialogBuilder.ImageDialogBuilder) target;
				WeakReference viewReference = (WeakReference) argument;
				// The image view is held only weakly. If it has already been cleared, the image is
				// skipped and the branch just returns null.
				ImageView imageView = (ImageView) viewReference.get();
				if (imageView != null) {
					String imageKey = (String) task.getResult();
					imageDialogBuilder.applyImage(imageDialogBuilder.owner.resolver.resolve(imageKey), imageView);
				}
				return null;
			case 7:
				PurchaseManager purchaseManager = (PurchaseManager) target;
				Capture planTypesCapture = (Capture) argument;
				// An empty list is passed as the fallback, so a missing capture simply makes the
				// currency check false.
				ArrayList planTypes = (ArrayList) planTypesCapture.valueOrDefault(new ArrayList());
				List productIdList = (List) task.getResult();
				// The annual normal product id is added to the task's own result list, in place,
				// so that list must be mutable. If the id is already there, it is added a second
				// time.
				if (planTypes.contains("currency")) {
					productIdList.add(purchaseManager.getAnnualNormalProductId());
				}
				return productIdList;
			case 8:
				AbstractPurchaseRestoreManager abstractPurchaseRestoreManager = (AbstractPurchaseRestoreManager) target;
				Purchase purchase = (Purchase) argument;
				// A failed apply is logged and turned into NONE instead of passing the error on.
				// On success, auto-renew is updated from the purchase and WebUserUpgraded is
				// returned.
				if (task.isFaulted()) {
					Ln.w("AbstractPurchaseRestoreManager", task.getError(), "there was an error when applying store subscription");
					return RestoreResult.NONE;
				}
				abstractPurchaseRestoreManager.updateAutoRenew(purchase);
				RestoreResult noneResult = RestoreResult.NONE;
				return new RestoreResult.WebUserUpgraded();
			case 9:
				UserAuthManager userAuthManager = (UserAuthManager) target;
				String filePath = (String) argument;
				UploadUrlResponseJson uploadUrlResponseJson = (UploadUrlResponseJson) task.getResult();
				// Uploads the local file to the url returned by the previous step. Returning the
				// upload task chains the upload into the caller's flow.
				return userAuthManager.userApi.upload(new File(filePath), uploadUrlResponseJson.url);
			case 10:
				UserAuthManager loginManager = (UserAuthManager) target;
				Capture resultCapture = (Capture) argument;
				// The in-progress flag is cleared before the error check, so it is reset after a
				// failed login as well as a successful one.
				loginManager.userSession.store.putBoolean("loginInProgress", false);
				// On failure the session cache is cleared and the task's own error is rethrown
				// into the chain.
				if (task.isFaulted()) {
					loginManager.clearSessionCache();
					throw task.getError();
				}
				// After success the user is identified for analytics and logging. Then the FCM
				// token operation is queued, the tracker is synced and a daily sync is queued, in
				// that order. The result is the Boolean held in resultCapture.
				AnalyticsEvent.identify();
				Ln.setUserId(loginManager.userSession.getUserId());
				OperationContext operationContext = loginManager.authBridge;
				FcmTokenOperation fcmTokenOperation = new FcmTokenOperation();
				OperationScheduler operationScheduler = operationContext.operation;
				operationScheduler.enqueue(fcmTokenOperation);
				operationContext.tracker.sync();
				operationScheduler.enqueue(new DailySyncOperation("solneZo"));
				return (Boolean) resultCapture.getValue();
			case 11:
				CircleRepository circleRepository = (CircleRepository) target;
				Capture circlesCapture = (Capture) argument;
				// On failure nothing is cached and the same result is still returned, so the error
				// stops here.
				if (!task.isFaulted()) {
					List circleMembers = (List) task.getResult();
					// Each captured circle is mapped together with the loaded members through
					// MappingFunction kind 2, and the mapped list is then cached.
					List circles = (List) ((Collection) circlesCapture.getValue()).stream().map(new MappingFunction(2, circleRepository, circleMembers)).collect(Collectors.toList());
					circleRepository.store.cacheCircles(circleRepository.mapper.mapCircleEntries(circles));
					// Both updates happen while holding the cache's monitor, so code that locks
					// the same object never sees one without the other.
					synchronized (circleRepository.cache) {
						circleRepository.cache.invalidate(-1);
						circleRepository.lastSync = circleRepository.clock.now();
					}
				}
				return GarviDexModel.INSTANCE;
			case 12:
				FeedDependencies feedDependencies = (FeedDependencies) target;
				ContentItem pledgeItem = (ContentItem) argument;
				// If the first send fails, a SendDailyPledgeToBackendOperation with the item's id
				// is queued to send it later. The pledge item is returned either way, so the
				// caller never sees the failure.
				if (task.isFaulted()) {
					Ln.i("PerformDailyPledgeUseCase", task.getError(), "Initial sending of dailyPledge confirmation to backend failed, scheduling operation");
					feedDependencies.operations.enqueue(new SendDailyPledgeToBackendOperation(pledgeItem.getId()));
				}
				return pledgeItem;
			case 13:
				CircleFeedPresenter circleFeedPresenter = (CircleFeedPresenter) target;
				Task2 cachedTask = (Task2) argument;
				// A failed remote load is only logged, and the view is left as it is.
				if (task.isFaulted()) {
					Ln.w("CircleFeedPresenter", task.getError(), "cannot load members from remote");
					return null;
				}
				// the view is only refreshed when the members differ from the cached ones
				if (!cachedTask.isFaulted()) {
					CircleMembers circleResponse = (CircleMembers) task.getResult();
					CircleMembers cachedResponse = (CircleMembers) cachedTask.getResult();
					MembersDataBase currentMembers = circleResponse.membersData();
					MembersDataBase cachedMembers = cachedResponse.membersData();
					MembersCta membersCta = currentMembers.ctaData();
					boolean changed = false;
					// A change counts when the call-to-action differs (one null and the other not,
					// or not equal) or the avatar counts differ. Example: the same cta and 5
					// avatars on both sides, with membersCount 12 against 13, still refreshes the
					// view.
					if ((membersCta == null && cachedMembers.ctaData() != null) || (membersCta != null && !membersCta.equals(cachedMembers.ctaData()))) {
						changed = true;
					} else if (currentMembers.avatars().size() != cachedMembers.avatars().size()) {
						changed = true;
					}
					if (!changed && circleResponse.membersCount() == cachedResponse.membersCount()) {
						return null;
					}
				}
				// Reached when the cached load failed or something differs. ActionDispatcher kind
				// 13 gets the presenter and the remote task once a view is available.
				circleFeedPresenter.withView(new ActionDispatcher(13, circleFeedPresenter, task));
				return null;
			case 14:
				FeedRepository feedRepository = (FeedRepository) target;
				String feedId = (String) argument;
				if (!task.isFaulted()) {
					// A successful task starts loading the timeline for feedId, followed by
					// TaskContinuation with 25. That load is not awaited: the original task is
					// returned unchanged.
					feedRepository.loadTimelineFrom(feedId, null).onSuccess(new TaskContinuation(feedId, 25));
				}
				return task;
			case 15:
				PostDetailsPresenter postDetailsPresenter = (PostDetailsPresenter) target;
				ContentItem commentedPost = (ContentItem) argument;
				// The comment event is tracked with the post's analytics params before the details
				// are fetched again. The fetch task is the result.
				postDetailsPresenter.eventTracker.trackEventWithProperties("Feed Comment Created", postDetailsPresenter.loadingStrategy.buildAnalyticsParams(commentedPost));
				return postDetailsPresenter.fetchPostDetails(commentedPost);
			case 16:
				FeedPresenter feedPresenter = (FeedPresenter) target;
				ContentItem likedPost = (ContentItem) argument;
				// The properties are key-value pairs given in order. The parent name comes from
				// the task's Dravovio result.
				feedPresenter.analytics.trackEventWithProperties("Feed Post Liked", new AnalyticsEvent.EventParams("ParentId", feedPresenter.liveFeed.getId(), "ParentName", ((Dravovio) task.getResult()).getTitle(), "Id", likedPost.getId(), "Type", "Live Challenge Feed"));
				return null;
			case 17:
				LoadMembersUseCase loadMembersUseCase = (LoadMembersUseCase) target;
				LiveFeed liveFeed = (LiveFeed) argument;
				List avatars = (List) task.getResult();
				Ln.d("LoadMembersUseCase", "downloaded new avatar list, size: %d", Integer.valueOf(avatars.size()));
				// If hasEnoughMembers is false, an empty list comes back and nothing is cached.
				// Otherwise each avatar becomes a task through ConfigMapper kind 8, all of them
				// are awaited, and on success kind 18 saves the same list.
				return loadMembersUseCase.hasEnoughMembers(liveFeed, avatars) ? Task2.whenAllResult((List) avatars.stream().map(new ConfigMapper(loadMembersUseCase.profileStore, 8)).collect(Collectors.toList())).onSuccess(new DispatchTask(18, loadMembersUseCase, avatars)) : Task2.forResult(Collections.emptyList());
			case 18:
				LoadMembersUseCase membersUseCase = (LoadMembersUseCase) target;
				List cachedAvatars = (List) argument;
				Ln.i("LoadMembersUseCase", "images cached, saving store", Integer.valueOf(cachedAvatars.size()));
				SolneZoStorage followRepository = membersUseCase.followRepository;
				// The list and the time are stored under separate keys. The time is read after the
				// images are cached, so it marks when caching finished.
				followRepository.preferences.putStringList("avatar_view_cached_list", cachedAvatars);
				DateTime cachedTime = membersUseCase.rewardsRepository.now();
				followRepository.preferences.putDate("avatar_view_cached_time", cachedTime);
				return cachedAvatars;
			case 19:
				LinkUserToPurchaseRequestIdUseCase linkUserToPurchaseRequestIdUseCase = (LinkUserToPurchaseRequestIdUseCase) target;
				String purchaseRequestId = (String) argument;
				// A null result, or a subscription that is not active, ends in a completed false
				// after the error is logged.
				if (task.getResult() == null || !((WebSubscription) task.getResult()).hasActiveSubscription()) {
					Ln.e("LinkUserToPurchaseRequestIdUseCase", "Web Subscription is missing for purchase request id %s", purchaseRequestId);
					// Because task is reassigned on both paths, the branch always returns a task:
					// either a completed false or the restore chain.
					task = Task2.forResult(Boolean.FALSE);
				} else {
					WebSubscription webSubscription = (WebSubscription) task.getResult();
					AbstractPurchaseRestoreManager restoreManager = linkUserToPurchaseRequestIdUseCase.requestHandler;
					SubscriptionState.Builder stateBuilder = new SubscriptionState.Builder<>();
					stateBuilder.webSubscription = webSubscription;
					stateBuilder.webState = !webSubscription.hasActiveSubscription() ? 1 : 2;
					// Restores the web subscription with true and maps the result through
					// CallbackDispatcher kind 22.
					task = restoreManager.restoreWebSubscription(new SubscriptionState<>(stateBuilder), true).map(new CallbackDispatcher(22));
				}
				return task;
			case 20:
				StreakViewModel streakViewModel = (StreakViewModel) target;
				Container container = (Container) argument;
				// The container state is updated with a StreakCallback that holds the finished
				// task before the follow-up starts. The returned task runs DeferredTask kind 11 on
				// the freeze store.
				StreakCallback stateUpdate = new StreakCallback(0, task);
				((MviContainer) container).updateState(stateUpdate);
				UserSessionSource userSessionSource = streakViewModel.freezeStore;
				return Task2.call(new DeferredTask(userSessionSource, 11));
			case 21:
				TrainingSyncTask trainingSyncTask = (TrainingSyncTask) target;
				Training training = (Training) argument;
				// The training is marked downloaded before the sync request for its uid is
				// submitted.
				trainingSyncTask.markDownloaded(training);
				trainingSyncTask.syncCallback.submit(new SyncRequest(training.getUid(), SyncRequest.Type.TRAINING));
				return null;
			case 22:
				TrainingSyncTask downloadTask = (TrainingSyncTask) target;
				// After the sync the training is read back from the repository (TaskContinuation2 17
				// refreshes its steps).
				return downloadTask.downloadManager.findByUid((String) argument);
			case 23:
				DailyReminderTextBuilder dailyReminderTextBuilder = (DailyReminderTextBuilder) target;
				DateTime dateTime = (DateTime) argument;
				DayEndPreference dayEndPreference = dailyReminderTextBuilder.settings;
				// With day end 0 the current hour is used. Otherwise any hour before the day-end
				// hour counts as 23. Example: with day end 4, 02:30 gives hour 23 and 09:15 keeps
				// hour 9.
				int hourOfDay = 23;
				if (dayEndPreference.getValue().intValue() != 0) {
					hourOfDay = dateTime.getHourOfDay() >= dayEndPreference.getValue().intValue() ? dateTime.getHourOfDay() : 23;
				} else {
					hourOfDay = dateTime.getHourOfDay();
				}
				// Packs hour and minute as HHMM so the time can be compared with the integer keys
				// of reminderTexts. For example, 23:30 gives 2330 and 09:15 gives 915.
				int timeKey = (hourOfDay * 100) + dateTime.getMinuteOfHour();
				// A copy of the keys is taken because timeKey is added to it below. The map itself
				// is not changed.
				ArrayList reminderTimes = new ArrayList(dailyReminderTextBuilder.reminderTexts.keySet());
				if (reminderTimes.indexOf(Integer.valueOf(timeKey)) != -1) {
					return dailyReminderTextBuilder.reminderTexts.get(timeKey);
				}
				// otherwise use the text of the closest earlier reminder time
				reminderTimes.add(Integer.valueOf(timeKey));
				Collections.sort(reminderTimes);
				int timeIndex = reminderTimes.indexOf(Integer.valueOf(timeKey));
				// If the key sorts first, no reminder time is earlier, so the listener is told to
				// finish and null is returned. Example: with keys 800 and 2000, key 730 is at
				// index 0 and finishes, while 1200 returns the text for 800.
				if (timeIndex == 0) {
					dailyReminderTextBuilder.listener.onFinish();
					return null;
				}
				return (String) dailyReminderTextBuilder.reminderTexts.get(((Integer) reminderTimes.get(timeIndex - 1)).intValue());
			case 24:
				AddHabitsPresenter addHabitsPresenter = (AddHabitsPresenter) target;
				Habit habit = (Habit) argument;
				// The task and the habit go to CallbackDispatcher kind 21, which runs with the
				// view. Nothing is returned to the chain.
				addHabitsPresenter.withView(new app.mvp.view.CallbackDispatcher(21, addHabitsPresenter, task, habit));
				return null;
			case 25:
				RitualPresenter ritualPresenter = (RitualPresenter) target;
				DateTime ritualDate = (DateTime) argument;
				Alarm alarm = (Alarm) task.getResult();
				// The alarm from the task and ritualDate go to AlarmCallable kind 5. Its result
				// then goes to TaskContinuation2 kind 18 on the UI thread, and that task is the
				// result.
				return Task2.call(new AlarmCallable(5, ritualPresenter, alarm, ritualDate)).continueWith(new TaskContinuation2(ritualPresenter, 18), Task2.UI_THREAD_EXECUTOR, null);
			case 26:
				ChallengeDependencies challengeDependencies = (ChallengeDependencies) target;
				String trackId = (String) argument;
				AppComponent appComponent = challengeDependencies.dataSource;
				List<Skill> skills = appComponent.getDravoVioRepository().listBySkill(trackId);
				// unlock every locked skill that directly follows a completed one
				for (int index = skills.size() - 1; index >= 0; index--) {
					Skill skill = skills.get(index);
					// A new state is written only to the current skill, and only ever UNLOCKED, so
					// each check reads the predecessor's stored state. Example: COMPLETED, LOCKED,
					// LOCKED unlocks only the second skill.
					if (skill.getState() == GoalState.LOCKED) {
						int previousIndex = index - 1;
						if (previousIndex >= 0 && skills.get(previousIndex).getState() == GoalState.COMPLETED) {
							GoalState goalState = GoalState.UNLOCKED;
							skill.setState(goalState);
							// The skill is saved first. Then its level at position 1 is found by
							// the skill's uid, unlocked and saved, and saved again after the
							// headline is marked dismissed and stamped with the current time.
							appComponent.getDravoVioRepository().database.J(skill, 0);
							SkillLevel skillLevel = appComponent.getGoalRepository().findBySkillAndPosition(1, skill.getUid());
							skillLevel.setState(goalState);
							appComponent.getGoalRepository().database.J(skillLevel, 0);
							skillLevel.setHeadLineDismissed(Boolean.TRUE);
							skillLevel.setHeadLineSentAt(Clock2.now());
							appComponent.getGoalRepository().database.J(skillLevel, 0);
						}
					}
				}
				// The challenge for trackId is read only after all unlocks are saved.
				return appComponent.getChallengeRepository().find(trackId);
			case 27:
				ShareUrlGenerator shareUrlGenerator = (ShareUrlGenerator) target;
				ShareData shareData = (ShareData) argument;
				ShareTrackerLinkGenerator shareTrackerLinkGenerator = shareUrlGenerator.shareLinkBuilder;
				FirebaseDynamicLinkParams dynamicLinkParams;
				try {
					UtmParams utmParams = (UtmParams) task.getResult();
					String shareLink = shareUrlGenerator.buildShareLink(shareData, utmParams);
					String baseUrl = shareUrlGenerator.baseUrl;
					shareUrlGenerator.appConfig.getDeepLinkScheme();
					// The share link's base url is swapped for a fixed scheme prefix to form the
					// in-app link that is passed to both link builders below.
					String appLink = shareLink.replace(baseUrl, "com.example.app://");
					DravoVioShareData dravoVioData = shareData.getDravoVioData();
					TextFormatter textFormatter = shareUrlGenerator.textFormatter;
					TextFormatter linkFormatter = textFormatter;
					// The title placeholder is filled only when the share data, its context
					// Dravovio and the title are all non-null. The link placeholder is filled only
					// when the config has a share link.
					if (dravoVioData != null) {
						Dravovio dravoVio = dravoVioData.getContextDravoVio();
						if (dravoVio != null) {
							String title = dravoVio.getTitle();
							if (title != null) {
								linkFormatter = textFormatter.withPlaceholder("{{SKILLTRACK_TITLE}}", title);
							}
						}
					}
					if (shareData.getConfig().getShareLink() != null) {
						linkFormatter = linkFormatter.withPlaceholder("{{LINK}}", shareData.getConfig().getShareLink());
					}
					Optional<String> resolvedLink = shareUrlGenerator.shareLinkHelper.resolveLink(shareData.getConfig(), linkFormatter, shareData.getTrackerId(), shareTrackerLinkGenerator.getSenderAppId(), appLink);
					Optional<String> trackerLink;
					// If resolveLink gives nothing, the tracker link and the share url are made
					// separately. Otherwise the resolved link serves as both.
					if (!resolvedLink.isPresent()) {
						trackerLink = shareTrackerLinkGenerator.doTrackerLinkGeneration(shareData.getConfig(), shareData.getTrackerId(), appLink);
						resolvedLink = shareUrlGenerator.generateUrlToShare(shareData, utmParams);
					} else {
						trackerLink = resolvedLink;
					}
					dynamicLinkParams = new FirebaseDynamicLinkParams(shareLink, resolvedLink, trackerLink, utmParams, shareData.getConfig().getSocialSi(), shareData.getConfig().getSocialSt(), shareData.getConfig().getSocialSd());
				} catch (Exception e) {
					Ln.wtf("DeepLinkUrlGenerator", e, "Cannot generate dynamic link for share ID: %s", shareData.getShareId());
					throw e;
				}
				return shareUrlGenerator.shareProvider.buildFirebaseDynamicLink(dynamicLinkParams);
			case 28:
				GoalProgressPresenter goalProgressPresenter = (GoalProgressPresenter) target;
				SkillGoal skillGoal = (SkillGoal) argument;
				Dravovio dravovio = (Dravovio) task.getResult();
				// A null Dravovio skips all progress handling. Free challenges use the challenge
				// config and store its id under challengeSenseOfProgressId, while other tracks use
				// the skill-goal config and senseOfProgressId. Each id is stored only after an
				// action was found and handled.
				if (dravovio != null) {
					if (dravovio.isFreeChallenge()) {
						Optional<ChallengeGoalProgress> configOptional = goalProgressPresenter.challengeGoalConfigSource.getConfig();
						if (configOptional.isPresent()) {
							Optional<GoalProgressPresenter.GoalProgressResult> challengeAction = goalProgressPresenter.findChallengeAction(configOptional.get(), dravovio.getUid());
							if (challengeAction.isPresent()) {
								goalProgressPresenter.handleGoalProgressAction(challengeAction.get().getGoalProgressAction(), challengeAction.get().getStreak(), skillGoal, Optional.of(dravovio.getUid()));
								String challengeProgressId = configOptional.get().getId();
								goalProgressPresenter.user.store.putString("challengeSenseOfProgressId", challengeProgressId);
							}
						}
					} else {
						Optional<SkillGoalProgress> configOptional2 = goalProgressPresenter.skillGoalConfigSource.getConfig();
						if (configOptional2.isPresent()) {
							Optional<GoalProgressPresenter.GoalProgressResult> skillGoalAction = goalProgressPresenter.findSkillGoalAction(configOptional2.get(), skillGoal);
							if (skillGoalAction.isPresent()) {
								goalProgressPresenter.handleGoalProgressAction(skillGoalAction.get().getGoalProgressAction(), skillGoalAction.get().getStreak(), skillGoal, Optional.empty());
								String skillProgressId = configOptional2.get().getId();
								goalProgressPresenter.user.store.putString("senseOfProgressId", skillProgressId);
							}
						}
					}
				}
				return null;
			default:
				// Any kind outside 0 to 28 ends up here and expects a RitualDetailPresenter and a
				// Habit. StepDispatcher kind 23 gets the habit and the task once a view is
				// available.
				RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter) target;
				Habit ritualHabit = (Habit) argument;
				ritualDetailPresenter.withView(new StepDispatcher(23, ritualHabit, task));
				return null;
		}
	}
}
