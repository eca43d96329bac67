/*
 * One class serves three unrelated callbacks through six untyped Object slots. onShareTargetChosen
 * reads them as share-chooser state, apply as inputs for a Today screen refresh, and accept as
 * challenge-intro state. Each entry point casts the slots to its own types, so an instance must be
 * built with arguments matching the callback it will be invoked through, or a ClassCastException
 * follows.
 */
package app.sharing;

import android.content.ComponentName;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.ChallengeRole;
import app.mappers.EntriesMapper;
import feed.FeedId;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.dailycheck2.ConfigHolder;
import app.home.content.HomeContentItem;
import app.journal.JournalModelMapper;
import app.journal2.ActionRouter;
import app.postdetails.SwitchTask;
import app.sections.model.ProfileCallbacks;
import sharing.ShareChannel;
import app.sharechooser.ShareChooser;
import app.sharechooser.ShareTargetInfo;
import app.sharechooser.ShareTargets;
import app.sharemedia.ShareMediaHandler;
import app.sharemedia.ShareMediaProvider;
import app.task.Capture;
import app.task.Task2;
import today.TodayPresenter;
import app.today2.TodayView;
import actions.SnoozeAction;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.ShareOption;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.SkillGoalType;
import co.sylavik.shared.ruleengine.data.editorial.VideoTrailerMode;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.common.collect.b0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import ze0.a0_2;
import kotlin.jvm.internal.Intrinsics;

public final class ShareActionHandler implements ShareChooser.Listener,
        Callback, BasePresenter.ViewFunction {

    /**
     * The field names fit only the share-chooser role; apply and accept reuse the same slots for
     * other types.
     */
    public final Object mediaSelected;
    public final Object bottomSheet;
    public final Object presenter;
    public final Object sourceActivity;
    public final Object shareData;
    public final Object shareEvent;

    public ShareActionHandler(Object mediaSelected, Object bottomSheet, Object presenter,
                              Object sourceActivity, Object shareData, Object shareEvent) {
        this.mediaSelected = mediaSelected;
        this.bottomSheet = bottomSheet;
        this.presenter = presenter;
        this.sourceActivity = sourceActivity;
        this.shareData = shareData;
        this.shareEvent = shareEvent;
    }

    public final void onShareTargetChosen(ShareChooser.Result result) {
        a0_2 mediaSelectedRef = (a0_2) this.mediaSelected;
        BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) this.bottomSheet;
        DeepLinkConfig helper = (DeepLinkConfig) this.presenter;
        BaseActivity activity = (BaseActivity) this.sourceActivity;
        ShareData data = (ShareData) this.shareData;
        ShareChannel channel = (ShareChannel) this.shareEvent;
        Intrinsics.checkNotNullParameter(mediaSelectedRef, "$mediaSelected");
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$sourceActivity");
        Intrinsics.checkNotNullParameter(data, "$shareData");
        // Recorded before the sheet closes so that the dismissal callback in DeferredMediaAction
        // sees the selection.
        mediaSelectedRef.c = true;
        bottomSheetLayout.e(null);
        b0_2<String, Integer> it = ShareTargets.ICONS;
        // Throws if the chooser delivered a null result.
        Intrinsics.checkNotNull(result);
        ComponentName componentName = result.component;
        String packageName = componentName.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        // Four listed packages map to their own ShareOption and any other package maps to OTHER,
        // for example com.whatsapp to WHATSAPP; the package name is kept in every case.
        ShareTargetInfo targetInfo = Intrinsics.areEqual(componentName.getPackageName(), "com.facebook.orca") ? new ShareTargetInfo(ShareOption.MESSENGER, packageName) : Intrinsics.areEqual(componentName.getPackageName(), "com.facebook.katana") ? new ShareTargetInfo(ShareOption.FACEBOOK, packageName) : Intrinsics.areEqual(componentName.getPackageName(), "com.instagram.android") ? new ShareTargetInfo(ShareOption.INSTAGRAM, packageName) : Intrinsics.areEqual(componentName.getPackageName(), "com.whatsapp") ? new ShareTargetInfo(ShareOption.WHATSAPP, packageName) : new ShareTargetInfo(ShareOption.OTHER, packageName);
        ShareMediaProvider router = helper.shareMediaProvider;
        ShareOption option = targetInfo.option;
        ShareMediaHandler handler = router.getHandler(option);
        // Listed options use the handler's own share method. OTHER shares directly to the chosen
        // package through the handler's deepLinkConfig, and is skipped when that is null.
        if (option != ShareOption.OTHER) {
            handler.share(activity, data, channel);
            return;
        }
        handler.getClass();
        String appPackage = targetInfo.appPackage;
        Intrinsics.checkNotNullParameter(appPackage, "appPackage");
        DeepLinkConfig deepLinkConfig = handler.deepLinkConfig;
        if (deepLinkConfig != null) {
            deepLinkConfig.shareToPackage(activity, appPackage, data);
        }
    }

    @Override
    public final Task2 apply(ScreenNamed screen) {
        // Today screen refresh: returns an empty task while refresh is paused; otherwise it may
        // reset the list, validates the items, and shows them at the captured position.
        TodayPresenter todayPresenter = (TodayPresenter) this.mediaSelected;
        Task2 resetTask = (Task2) this.bottomSheet;
        List items = (List) this.presenter;
        Capture positionCapture = (Capture) this.sourceActivity;
        Capture trailerModeCapture = (Capture) this.shareData;
        HomeContentItem contentItem = (HomeContentItem) this.shareEvent;
        TodayView view = (TodayView) screen;
        if (todayPresenter.refreshPaused) {
            return Task2.empty();
        }
        // The reset task must already hold a Boolean result; unboxing throws on null.
        if (((Boolean) resetTask.getResult()).booleanValue()) {
            view.resetList();
        }
        ArrayList list = todayPresenter.validateTodayItems(items);
        // The position capture must hold an Integer value.
        int intValue = ((Integer) positionCapture.getValue()).intValue();
        VideoTrailerMode mode = (VideoTrailerMode) trailerModeCapture.getValue();
        return view.showItems(list, intValue, contentItem);
    }

    @Override
    public final void accept(Object obj) {
        ChallengeIntroPresenter challengePresenter = (ChallengeIntroPresenter) this.mediaSelected;
        Capture lockedCapture = (Capture) this.bottomSheet;
        Capture dravovioCapture = (Capture) this.presenter;
        Capture goalCapture = (Capture) this.sourceActivity;
        Capture flagCapture = (Capture) this.shareData;
        ChallengeRole role = (ChallengeRole) this.shareEvent;
        GarviDexModel model = (GarviDexModel) obj;
        challengePresenter.getClass();
        // A locked challenge only shows the EntriesMapper(11) view action; no dialog, analytics or
        // fetch follows.
        if (((Boolean) lockedCapture.getValue()).booleanValue()) {
            challengePresenter.withView(new EntriesMapper(11));
            return;
        }
        // The switch dialog is considered only when a dravovio was captured.
        if (dravovioCapture.hasValue()) {
            Optional optional = goalCapture.getOptional();
            Dravovio dravovio = (Dravovio) dravovioCapture.getValue();
            boolean showSwitchDialog;
            // The feature flag forces the dialog on, whatever the track type or goal.
            if (challengePresenter.feature.isEnabled("show_skill_track_switch_dialog")) {
                showSwitchDialog = true;
            } else if (dravovio.isStandardType() && optional.isPresent()) {
                SkillGoal goal = (SkillGoal) optional.get();
                ConfigHolder scheduler = challengePresenter.scheduler;
                scheduler.getClass();
                showSwitchDialog = goal != null && goal.getType() == SkillGoalType.STREAK
                        && scheduler.streakCounter.countCompletedDays(goal) > 0;
            } else {
                showSwitchDialog = false;
            }
            // Suppressed once the dialog was confirmed (its setRole(role, true)) or when the track is
            // completed, even when the feature flag is on.
            if (showSwitchDialog && (challengePresenter.subscribeNow || dravovio.isCompleted())) {
                showSwitchDialog = false;
            }
            if (showSwitchDialog) {
                // Free challenges get SnoozeAction carrying the role and a flag; all other
                // challenges get ProfileCallbacks(10).
                if (((Dravovio) dravovioCapture.getValue()).isFreeChallenge()) {
                    // The flag capture is mapped through JournalModelMapper(27), and becomes false
                    // when it is absent.
                    boolean booleanValue = (Boolean) flagCapture.getOptional().map(new JournalModelMapper(27)).orElse(Boolean.FALSE);
                    challengePresenter.withView(new SnoozeAction(2, role, booleanValue));
                } else {
                    challengePresenter.withView(new ProfileCallbacks(10));
                }
                return;
            }
        }
        // Join path: two analytics events, then the live challenge is fetched by feedId. Without a
        // feedId an empty Optional goes to the SwitchTask callback (its accept, on the UI thread).
        challengePresenter.withView(new ActionRouter(18));
        AnalyticsEvent.EventParams params = challengePresenter.analyticsParams;
        AnalyticsTracker tracker = challengePresenter.analytics;
        tracker.trackEventWithProperties("Join Challenge Clicked", params);
        // The second event's properties are passed as alternating key and value strings.
        tracker.trackEventWithProperties("Button Tap",
                new AnalyticsEvent.EventParams("Category", "Challenges Feature", "Screen", challengePresenter.currentScreenName(), "Value", "Begin challenge"));
        FeedId feedId = challengePresenter.feedId;
        (feedId != null ? challengePresenter.solneZoRepository.fetchFeed(feedId) : Task2.forResult(Optional.empty()))
                .subscribe(new SwitchTask(25, challengePresenter, role));
    }
}
