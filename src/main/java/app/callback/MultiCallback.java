/*
 * Bundles many small callbacks behind five interfaces in one class. Each instance holds one
 * captured object and an integer tag, and each interface method switches on the tag to cast that
 * object, and the incoming value, to the types its case expects. Each method covers its own set of
 * tags and sends any tag it does not list to its default case, so the tag given at construction
 * must match the method that will be called. onHabitSkillLevel ignores the tag entirely. Cases
 * mostly hand actions to presenters through withView, update a field, or return a derived value
 * from apply3.
 */
package app.callback;

import android.net.Uri;

import app.android.ResultMapper;
import app.backup.BackupRepository;
import app.backup.model.BackupUploadInfo;
import app.backup.restore.RestoreListener;
import app.circles.FeedStore;
import app.callbacks.SwitchCallback;
import app.alnotra.listeners.ConfigMapper;
import app.circle2.CircleConfig;
import torteno.TorteNoPresenter;
import app.circles.create.CreateCirclePresenter;
import app.circles.create.CreateCircleView;
import app.circles.create.CreateCircleViewActions;
import app.circles2.CircleEntryFunction;
import app.circles2.CircleJoinMapper;
import coaching.SeriesEntryItem;
import coaching2.CoachingPresenter;
import app.coaching.series.GarviDexView;
import app.remoteconfig2.RemoteConfigApi;
import app.congrat.screen.CongratsScreenPresenter;
import app.congrat.screen.OptionalScreenAction;
import app.congrat.screen.ScreenView;
import app.content4.ValueMapper;
import createpost.CreatePostPresenter;
import createpost.CreatePostView;
import createpost.PostDependencies;
import app.database.MiscUtils;
import dayitem.DayItem;
import app.callbacks3.DispatchCallback;
import app.feed4.CirclesFeedRepository;
import feed3.FeedPresenter;
import app.flow.FlowCallback;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import holdout.HoldoutConfig;
import holdout.HoldoutManager;
import app.members.MemberListPresenter;
import app.message.ErrorMessage;
import app.postdetails.PostDetailsHolder;
import app.postdetails.PostDetailsPresenter;
import app.postdetails.PostDetailsView;
import app.remoteconfig.SwitchFunction;
import app.resolve.OptionalResolver;
import subscription.restore.AbstractPurchaseRestoreManager;
import subscription.restore.RestoreResult;
import subscription.restore.SubscriptionState;
import tutorial.home.callbacks.RefreshOnChangeObserver;
import app.ui.listeners.CompleteHabitViewManager;
import validation.Preconditions;
import app.video.DashVideoPlayer;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.app.work.worker.DailyCheckWorker;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.ProductIdCollector;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.feature.backup.data.BackupInfoJson;
import co.sylavik.shared.feature.circles.createpost.data.model.CreatePostForCirclesConfig;

import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.x_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class MultiCallback implements CompleteHabitViewManager.ChallengeListener, Callback, ThrowingFunction, RestoreListener, BasePresenter.ViewAction {

	/**
	 * Chooses the case in accept2, accept and apply3; the tags these three switches list do not
	 * overlap, so each listed number belongs to exactly one method.
	 */
	public final int tag;
	/**
	 * The captured object each case casts; its type must agree with the tag and with the method
	 * that receives the call.
	 */
	public final Object classInstance;

	public MultiCallback(Object classInstance, int tag) {
		this.tag = tag;
		this.classInstance = classInstance;
	}

	@Override
	public final void onHabitSkillLevel(UserAction action, DayItem day) {
		// This ignores tag, so any instance that receives onHabitSkillLevel must hold a GoalFragment.
		GoalFragment fragment = (GoalFragment) this.classInstance;
		int unset = GoalFragment.UNSET_VALUE;
		// Reloads using the skill level id stored on the fragment; neither the action nor the day
		// argument is read.
		fragment.skillLevelPresenter.loadSkillLevel(fragment.skillLevelId);
	}

	@Override
	public final void accept2(ScreenNamed screen) {
		int tag = this.tag;
		Object classInstance = this.classInstance;
		// The screen is cast to the view type each case expects, and the captured object supplies
		// the data shown on it.
		switch (tag) {
			case 14: {
				CircleConfig config = (CircleConfig) classInstance;
				ScreenView view = (ScreenView) screen;
				// The accent color goes to showTitle, and the background color and image go to
				// showDialog2, one call each in this order.
				view.showTitle(config.getAccentColor());
				view.showDialog2(config.getBackgroundColor(), config.getBackgroundImage());
				return;
			}
			case 17: {
				ErrorMessage message = (ErrorMessage) classInstance;
				CreateCircleView createView = (CreateCircleView) screen;
				createView.showMessage(message.getText());
				return;
			}
			case 20: {
				SeriesEntryItem entry = (SeriesEntryItem) classInstance;
				GarviDexView coachView = (GarviDexView) screen;
				coachView.showEntry(entry);
				return;
			}
			case 22: {
				GarviDexEntry entry = (GarviDexEntry) classInstance;
				GarviDexView seriesView = (GarviDexView) screen;
				// Only the entry's uid is passed on, so navigation works from the id rather than
				// the whole entry.
				seriesView.navigateToSeries(entry.getUid());
				return;
			}
			case 24: {
				Dravovio dravovio = (Dravovio) classInstance;
				CreatePostView postView = (CreatePostView) screen;
				postView.show(dravovio.getTitle());
				return;
			}
			case 26: {
				CreatePostForCirclesConfig config = (CreatePostForCirclesConfig) classInstance;
				CreatePostView postView = (CreatePostView) screen;
				postView.showInAppMessage(config.getJoinAndPostDialog());
				return;
			}
			default: {
				// Any tag not listed above ends up at this cast, so an unlisted tag paired with
				// another object type fails here.
				PostDetailsPresenter.SolneZoLoadingStrategy strategy = (PostDetailsPresenter.SolneZoLoadingStrategy) classInstance;
				PostDetailsView detailsView = (PostDetailsView) screen;
				detailsView.show(strategy.ownerImage);
			}
		}
	}

	@Override
	public final void accept(Object result) {
		switch (this.tag) {
			case 1: {
				DashVideoPlayer videoPlayer = (DashVideoPlayer) this.classInstance;
				String signedUrl = (String) result;
				// The signed URL is parsed into a Uri and the DASH MIME type is set on the builder
				// before the item is built, so the format is declared rather than left to the URL.
				r_2.a_2 builder = new r_2.a_2();
				builder.b = Uri.parse(signedUrl);
				builder.c = "application/dash+xml";
				r_2 mediaItem = builder.a();
				// The item is set first, and only then are the saved currentWindow and
				// playbackPosition passed in, followed by p(true) and h() in that order.
				x_2 player = videoPlayer.getPlayer();
				player.H(mediaItem);
				player.G(videoPlayer.currentWindow, videoPlayer.playbackPosition);
				player.p(true);
				player.h();
				return;
			}
			case 2: {
				RefreshOnChangeObserver observer = (RefreshOnChangeObserver) this.classInstance;
				GarviDexModel model = (GarviDexModel) result;
				// Any result triggers the observer's refresh, whatever the model holds.
				observer.onDataRefreshed();
				return;
			}
			case 3:
				// Hands off to the worker's static handler, passing the worker captured at
				// construction along with the model.
				DailyCheckWorker.onCheckCompleted((DailyCheckWorker) this.classInstance, (GarviDexModel) result);
				return;
			case 4: {
				ProductIdCollector prefetcher = (ProductIdCollector) this.classInstance;
				Object[] args = new Object[1];
				Exception error = (Exception) result;
				// The original error is wrapped for the log call while its message fills the %s in
				// the format; the unwrapped error is reported to settings with the same tag string
				// and the operation name "fetch".
				Exception wrapped = new Exception(error);
				args[0] = error.getMessage();
				Ln.d("StoreProductsPrefetcher", wrapped, "Failed to prefetch Store products: %s", args);
				prefetcher.settings.reportFetchFailure(error, "StoreProductsPrefetcher", "fetch");
				return;
			}
			case 13: {
				CirclesFeedRepository repository = (CirclesFeedRepository) this.classInstance;
				GarviDexModel model = (GarviDexModel) result;
				FeedStore cache = repository.store;
				// Setting the timestamp to DateTime(0L), the epoch instant, marks the store's data
				// as older than any later update; the result itself is not read.
				cache.lastUpdated = new DateTime(0L);
				return;
			}
			case 15: {
				BasePresenter presenter = (CongratsScreenPresenter) this.classInstance;
				Optional optional = (Optional) result;
				// The Optional is passed through as it is, empty or not, inside the action the
				// view runs.
				presenter.withView(new OptionalScreenAction(optional, 0));
				return;
			}
			case 16: {
				CreateCirclePresenter presenter = (CreateCirclePresenter) this.classInstance;
				Exception error = (Exception) result;
				// On failure the view gets a CreateCircleViewActions bound to the presenter; the
				// exception's details are not passed on.
				presenter.withView(new CreateCircleViewActions(presenter, 1));
				return;
			}
			case 18: {
				MemberListPresenter presenter = (MemberListPresenter) this.classInstance;
				List members = (List) result;
				// The list is swapped while holding presenter.lock, so code synchronizing on the
				// same lock sees either the old list or the new one; the reference is stored as
				// given.
				synchronized (presenter.lock) {
					presenter.members = members;
				}
				return;
			}
			case 19: {
				BasePresenter presenter = (TorteNoPresenter) this.classInstance;
				Exception error = (Exception) result;
				presenter.withView(new SwitchCallback(3));
				return;
			}
			case 21: {
				BasePresenter presenter = (CoachingPresenter) this.classInstance;
				String url = (String) result;
				// The url result reaches the view through a FlowCallback that carries it.
				presenter.withView(new FlowCallback(url, 6));
				return;
			}
			default: {
				// Tags not listed above land here, so the captured object must be a
				// PostDetailsPresenter and the result a PostDetailsHolder.Action; the
				// DispatchCallback carries both to the view.
				BasePresenter presenter = (PostDetailsPresenter) this.classInstance;
				PostDetailsHolder.Action action = (PostDetailsHolder.Action) result;
				presenter.withView(new DispatchCallback(26, presenter, action));
			}
		}
	}

	@Override
	public final Object apply3(Object input) {
		int tag = this.tag;
		Object classInstance = this.classInstance;
		switch (tag) {
			case 5: {
				AbstractPurchaseRestoreManager manager = (AbstractPurchaseRestoreManager) classInstance;
				SubscriptionState state = (SubscriptionState) input;
				// Builds a new state that copies the web and store state and subscription from the
				// input, but takes restoreCount from the restorer; if the restorer reports 2, the
				// new state holds 2 whatever the input carried.
				int restoreCount = manager.premiumRestorer.getRestoreCount();
				SubscriptionState.Builder builder = new SubscriptionState.Builder<>();
				builder.webState = state.webState;
				builder.webSubscription = state.webSubscription;
				builder.storeState = state.storeState;
				builder.storeSubscription = state.storeSubscription;
				builder.restoreCount = restoreCount;
				return new SubscriptionState<>(builder);
			}
			case 6: {
				GarviDexModel model = (GarviDexModel) input;
				RestoreResult result = RestoreResult.DEFAULT;
				// The input is only cast, so it must be a GarviDexModel or null. The result
				// is always a new WebUserUpgraded.
				return new RestoreResult.WebUserUpgraded();
			}
			case 7: {
				RemoteConfigApi api = (RemoteConfigApi) classInstance;
				Map values = (Map) input;
				// The map is passed straight to the fetch, and whatever the fetch returns becomes
				// this function's result.
				return api.fetchRemoteConfig(values);
			}
			case 8: {
				HoldoutManager manager = (HoldoutManager) classInstance;
				Map values = (Map) input;
				// The cached holdout is read before the fetch starts and captured in the
				// continuation together with the manager, so the continuation receives the value
				// cached before this fetch.
				HoldoutConfig cached = manager.loadCachedHoldout();
				return manager.config.fetchHoldoutAssignment(values).continueWith(new DispatchCallback(15, manager, cached));
			}
			case 9: {
				BackupRepository repository = (BackupRepository) classInstance;
				BackupInfoJson json = (BackupInfoJson) input;
				// Both fields are checked before the info is built, name first and then url;
				// backupDate is turned into a DateTime through the constructor.
				Preconditions.checkNotEmpty("backup data issue: backup upload name is null or empty", json.fileName);
				Preconditions.checkNotEmpty("backup data issue: backup upload url is null or empty", json.url);
				String url = json.url;
				String fileName = json.fileName;
				DateTime time = new DateTime(json.backupDate);
				return new BackupUploadInfo(url, fileName, time);
			}
			case 12: {
				CircleJoinMapper mapper = (CircleJoinMapper) classInstance;
				Collection entries = (List) input;
				// Each entry is mapped with a CircleEntryFunction bound to the mapper, the stream
				// goes through MiscUtils.filterStream, each remaining item is mapped again by a
				// ValueMapper, and the results are collected into a new List.
				return (List) MiscUtils.filterStream(9, entries.stream().map(new CircleEntryFunction(mapper, 0))).map(new ValueMapper(10)).collect(Collectors.toList());
			}
			case 23:
				// Hands off to the static resolve, passing the captured resolver and the Optional.
				return OptionalResolver.resolve((OptionalResolver) classInstance, (Optional) input);
			case 25: {
				CreatePostPresenter presenter = (CreatePostPresenter) classInstance;
				Optional optional = (Optional) input;
				PostDependencies dependencies = presenter.dependencies;
				// An empty Optional, or one whose mapping step yields null, falls back to
				// NOT_ALLOWED; otherwise the availability comes from the SwitchFunction bound to
				// the presenter's dependencies.
				return (PostDependencies.Availability) optional.map(new ResultMapper(20)).map(new SwitchFunction(dependencies, 3)).orElse(PostDependencies.Availability.NOT_ALLOWED);
			}
			default: {
				FeedPresenter presenter = (FeedPresenter) classInstance;
				Optional optional = (Optional) input;
				// Any tag not listed above lands here; an empty Optional, or a null from the
				// ConfigMapper, gives false.
				return (Boolean) optional.map(new ConfigMapper(presenter, 7)).orElse(Boolean.FALSE);
			}
		}
	}
}
