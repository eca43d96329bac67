package co.sylavik.app.ui.screen.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.campaign3.CampaignInstallReporter;
import app.dispatch4.MainView;
import app.dispatch4.FreshStartConfirmListener;
import app.challenge.MainPresenterBase;
import app.challenge2.ChallengeDependencies;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import app.binding2.ActivityMainBinding;
import app.ui.tabs.MainTabsFragment;
import app.ui.tabs.MainTabsPresenter;
import app.ui.tabs.TopNavigationPresenter;
import app.ui.shared.ColorUtils;
import app.callbacks3.CallbackAdapter;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.DeepLinkIntentHandler;
import co.sylavik.app.deeplink.MainDeeplinkIntent;
import co.sylavik.app.deeplink.PendingDeepLinkProvider;
import co.sylavik.app.ui.dialogs.FreshStartDialog;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.TopBarConfig;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import co.sylavik.app.ui.views.actionbar.MenuItemWithBadge;

import course.Course;

import feed.FeedId;

import java.util.List;
import java.util.Optional;

import livefeed.LiveFeed;

import com.squareup.picasso.Picasso;

import mainflow.MainDialogsController;

import navigation.NavigationHelper;

import notificationpermission.NotificationPermissionHelper;

import premium.PremiumManager;

import ui.mainscreen.FabNavigator;
import ui.mainscreen.MainFabController;
import ui.mainscreen.MainTabHost;

import tooltips.TooltipHelper;

/**
 * The launcher: hosts the main tabs (Today and the others), the FAB menu and the top bar. A user
 * who hasn't finished onboarding is sent to OnBoardingActivity instead, and this screen closes.
 * Its fragments and views inject from the component it holds.
 */
public class MainActivity extends BaseActivity implements ActivityComponentProvider, FabNavigator, MainTabHost, MainView,
        app.challenge.MainView {
    public static final int INITIAL_VALUE = 0;
    /** Request code of the screens this one starts for a result that refreshes the tabs. */
    public static final int REQUEST_REFRESH = 34;

    public ActivityComponent activityComponent;

    // Filled by the component (ActivityComponentImpl.injectMainActivity).
    public Object habitsManager;
    public Object goalsRepository;
    public Object appState;
    public UserStorage userStorage;
    public PremiumManager premiumManager;
    public Object userManager;
    public MainPresenterBase mainPresenter;
    public TooltipHelper tooltipHelper;
    public Feature feature;
    public Object screenLauncher;
    public Object inAppMessageHandler;
    public NavigationHelper navigationHelper;
    public AndroidPurchaseManager purchaseManager;
    public Object onboardingManager;
    public Object assetStore;
    public Picasso picasso;
    public Object syncManager;
    public PendingDeepLinkProvider pendingDeepLinkProvider;
    public Object cacheManager;
    public Object deeplinkLauncher;
    public DeepLinkIntentHandler deepLinkIntentHandler;
    public MainDialogsController dialogsController;
    public Object appRatingManager;
    public NotificationPermissionHelper notificationPermissionHelper;
    public Object shortcutManager;
    public Object inAppUpdateManager;
    /** True once the user has finished onboarding. */
    public BooleanPreference onboardingCompleted;
    /** Reports the campaign ids a deep link carries (CallbackConsumer 0). */
    public CampaignInstallReporter sphereManager;
    /** Where a journey (dravovio) is downloaded by id (the unknown track's download dialog). */
    public ChallengeDependencies journeyRepository;

    /** The tabs at the bottom and the fragments they show. */
    public MainTabsFragment tabsHolder;
    public TabNavigator tabNavigator;
    /** The FAB menu and ritual bubble over the tabs (the Today list and the tab switch reach it). */
    public MainFabController overlayController;
    /** The main thread's handler, on which the onboarding posts its (delayed) steps. */
    public final HandlerHolder handlerHolder = new HandlerHolder();

    /** Holds the main thread's handler. */
    public static final class HandlerHolder {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public Handler getHandler() {
            return handler;
        }
    }

    /**
     * A new user is sent to onboarding before any layout is set; the original intent's deep link
     * extras go along.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onboardingCompleted.getValue()) {
            Ln.i(getScreenName(), "Onboarding not completed, starting onboarding");
            startActivity(OnBoardingActivity.createIntent(this, getIntent()));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        notificationPermissionHelper.requestIfNeeded(this);
        tabsHolder = new MainTabsFragment();
        tabsHolder.activity = this;
        tabsHolder.initBinding(new ActivityMainBinding(null, findViewById(R.id.main_root)));
        tabNavigator = new TabNavigator(this, tabsHolder);
        overlayController = new MainFabController();
        overlayController.activity = this;
        overlayController.activityProvider = this;
        overlayController.mainActivity = this;
        // The FAB menu, its backdrops and the ritual bubble (picture and card) it shows over the tabs.
        overlayController.fabMenu = findViewById(R.id.fab_menu);
        overlayController.backdropTop = findViewById(R.id.backdropTop);
        overlayController.backdropBottom = findViewById(R.id.backdropBottom);
        overlayController.bubbleImage = findViewById(R.id.ritualBubbleImage);
        overlayController.dalriTor = findViewById(R.id.dalriTor);
        activityComponent.injectPresenterHolder(overlayController);
        // The menu's three fixed buttons: challenges, journeys and MMF; the first load below shows
        // those the presenter allows (setChallengesVisible, setTabsVisible, setFeatureEnabled).
        overlayController.firstFab = overlayController.createLabeledFab(R.string.fabulous_challenge, R.drawable.ic_challenge_goal,
                R.color.FabulousTurquoise, v -> overlayController.fabPresenter.onChallengesTapped());
        overlayController.secondFab = overlayController.createLabeledFab(R.string.tab_journey, R.drawable.ic_journey,
                R.color.FabulousTurquoise, v -> overlayController.fabPresenter.onJourneysTapped());
        overlayController.thirdFab = overlayController.createLabeledFab(R.string.tab_coaching, R.drawable.ic_mmf,
                R.color.FabulousTurquoise, v -> overlayController.fabPresenter.onMmfTapped());
        // The FAB menu's buttons (one a ritual due today) come from the tabs presenter's first load.
        overlayController.fabPresenter.attachView(overlayController);
        overlayController.fabPresenter.loadInitialState();
        // The bubble's presenter (DalriTorPresenter) shows the ritual bubble or a timed offer in the FAB corner.
        overlayController.bubblePresenter.attachView(overlayController);
        // The tabs come from the tabs presenter; the home tab is selected once they are there.
        MainTabsPresenter tabs = tabsHolder.getTabsPresenter();
        // The top bar (its presenter follows the tab selected below) and its buttons' menu.
        tabsHolder.getTutorialController().initToolbar();
        // The circle composer's join and the circles/post link open the circles tab.
        tabs.openCircleTab = getIntent().getBooleanExtra("openCircleTab", false);
        tabs.subscribe();
        tabs.isRestored = true;
        tabNavigator.reset();
        // This screen is the main presenter's view. A live challenge's link (main?solneZoFeedId=…) and the weekly
        // challenge's (main?weeklyChallenge=true: the feed `config_weekly_challenge_feed_id` names) go to it, and
        // it opens the challenge's intro (showCourseSelection).
        mainPresenter.attachView(this);
        MainDeeplinkIntent link = new MainDeeplinkIntent(getIntent());
        // A skill track's (main?defaultjourney=…, the track id) goes to it too.
        if (link.getSolneZoFeedId().isPresent() || link.getWeeklyChallenge() || link.hasDefaultJourney()) {
            mainPresenter.applyFilters(Optional.ofNullable(link.getDefaultjourney()), link.getSolneZoFeedId(), Optional.ofNullable(link.getSource()),
                    link.getWeeklyChallenge());
        }
    }

    /** The main link's screen ({@link MainDeeplinkIntent#PATH_FULL}): its query comes as the extras above. */
    public static Intent getDeepLinkIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void onDestroy() {
        if (overlayController != null) {
            overlayController.fabPresenter.detachView(overlayController);
            overlayController.bubblePresenter.detachView(overlayController);
            tabsHolder.getTutorialController().releaseToolbar();
            mainPresenter.detachView(this);
        }
        super.onDestroy();
    }

    /** The top bar's buttons as its presenter last set them (TopNavigationPresenter.setButtons), each a click to that presenter, its badge shown or hidden as last set. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Null until onCreate has shown the tabs (a user sent to the onboarding never gets them).
        TopNavigationPresenter topBar = tabsHolder == null ? null : tabsHolder.tutorialController;
        if (topBar != null) {
            // The fixed items: profile (its icon and badge in an action view whose tap is the item's
            // click, DispatchClickListener 1), create ritual, sphere and golden triangle.
            getMenuInflater().inflate(R.menu.main, menu);
            MenuItem profile = menu.findItem(R.id.action_profile);
            MenuItemWithBadge profileView = new MenuItemWithBadge(this);
            profileView.setOnClickListener(new app.ui.interstitial.DispatchClickListener(1, this, profile));
            profile.setActionView(profileView);
            topBar.menuController.setMenuItems(profile, menu.findItem(R.id.action_add_ritual), menu.findItem(R.id.action_sphere),
                    menu.findItem(R.id.action_triforce), TopNavigationPresenter.GRAY_COLOR);
            topBar.menuController.menuItems.clear();
            for (TopBarConfig.ButtonConfig button : topBar.menuController.extraItems) {
                topBar.menuController.addButton$sylavik_app(menu, button, ColorUtils.parseColor(TopNavigationPresenter.GRAY_COLOR, button.getColor()),
                        R.drawable.ic_top_bar_button, new CallbackAdapter(topBar.tabPresenter, 0));
                // The item shows its icon in the badge view setButtonVisible finds; a tap on it is the item's click.
                MenuItem item = menu.findItem(1000 + button.getButtonType().ordinal());
                if (!(item.getActionView() instanceof MenuItemWithBadge)) {
                    MenuItemWithBadge badgeView = new MenuItemWithBadge(this);
                    badgeView.setIcon(item.getIcon());
                    badgeView.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 0));
                    item.setActionView(badgeView);
                }
                // The badge as last set (buttonsByType: setButtons' badge states, then setButtonVisible).
                topBar.setButtonVisible(button.getButtonType(), Boolean.TRUE.equals(topBar.menuController.buttonsByType.get(button.getButtonType())));
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /** The top bar's fixed items: the profile and settings, a new ritual, the sphere's benefits, the golden triangle's stats. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_profile) {
            startActivity(new Intent(this, co.sylavik.app.ui.screen.profile.andsettings.ProfileAndSettingsActivity.class));
        } else if (id == R.id.action_add_ritual) {
            startActivityForResult(new Intent(this, co.sylavik.app.ui.screen.createritual.CreateRitualActivity.class), REQUEST_REFRESH);
        } else if (id == R.id.action_sphere) {
            startActivity(new Intent(this, co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity.class));
        } else if (id == R.id.action_triforce) {
            tabsHolder.tutorialController.tabPresenter.onGoldenTriangleClicked();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REFRESH && tabNavigator != null) {
            tabNavigator.refresh();
        }
    }

    @Override
    public String getScreenName() {
        return "MainActivity";
    }

    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public void setupActivityComponent() {
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectMainActivity(this);
        }
    }

    /** Opens a ritual's detail. */
    public void showRitual(long ritualId) {
        startActivityForResult(RitualDetailActivity.createIntent(this, ritualId, false, false), REQUEST_REFRESH);
    }

    /** Opens the detail of the ritual that a bubble or notification names. */
    @Override
    public void showChallengeUpdate(long ritualId, String note) {
        Ln.i(getScreenName(), "Opening ritual " + ritualId + " (" + note + ")");
        showRitual(ritualId);
    }

    /** The signed-in user is known: log lines carry their id from now on. */
    @Override
    public void onUserLoaded(String userId) {
        Ln.setUserId(userId);
    }

    /** Asks the user who skipped a part of onboarding to go on with it. */
    public void showOnboardingPrompt() {
        startActivity(OnBoardingActivity.createIntent(this, null));
    }

    /**
     * Offers a fresh start (the Today screen's skill, BottomNavConsumer 0): restarting the journey
     * resets the main flow (FreshStartConfirmListener); the other buttons only close the dialog.
     */
    @Override
    public void showFreshStart() {
        FreshStartDialog dialog = new FreshStartDialog(this);
        dialog.restartJourneyListener = new FreshStartConfirmListener(this, dialog);
        showDialog(dialog);
    }

    /** The lifecycle's restart, which is also the MainView's (ActionConsumer 0). */
    @Override
    public void onRestart() {
        super.onRestart();
    }

    /** Opens a skill level's screen (request code 5, as MainDialogClickListener's skill level button). */
    @Override
    public void showSkillLevel(SkillLevel skillLevel) {
        startActivityForResult(SkillLevelActivity.createIntent(this, skillLevel), 5);
    }

    /** Opens a ritual of the Today screen. */
    @Override
    public void openItem(Ritual ritual) {
        showRitual(ritual.getId());
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void refreshTabs() {
        tabNavigator.refresh();
    }

    @Override
    public View getContentView() {
        return findViewById(R.id.main_root);
    }

    @Override
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    public void hideBottomBar() {
        findViewById(R.id.bottomNavigation).setVisibility(View.GONE);
    }

    @Override
    public void showBottomBar() {
        findViewById(R.id.bottomNavigation).setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        Ln.i(getScreenName(), "showEmptyState() not implemented for Android");
    }

    @Override
    public void showLoading() {
        Ln.i(getScreenName(), "showLoading() not implemented for Android");
    }

    @Override
    public void setCircleFeedEnabled(long circleId, boolean isEnabled) {
        Ln.i(getScreenName(), "setCircleFeedEnabled() not implemented for Android");
    }

    @Override
    public void showRatingDialog() {
        Ln.i(getScreenName(), "showRatingDialog() not implemented for Android");
    }

    @Override
    public void showNotificationAction(long habitId, String skillId, String actionId) {
        Ln.i(getScreenName(), "showNotificationAction() not implemented for Android");
    }

    @Override
    public void showHabitUpdate(long habitId, String skillId) {
        Ln.i(getScreenName(), "showHabitUpdate() not implemented for Android");
    }

    @Override
    public void showTrialStatus(String title, DailyCoachingType dailyCoachingType) {
        Ln.i(getScreenName(), "showTrialStatus() not implemented for Android");
    }

    @Override
    public void showOfflineNotice() {
        Ln.i(getScreenName(), "showOfflineNotice() not implemented for Android");
    }

    @Override
    public void showCourseSelection(Course newUserChallenge, Optional challengeFeature) {
        Ln.i(getScreenName(), "showCourseSelection() not implemented for Android");
    }

    @Override
    public void showReminder(long habitId) {
        Ln.i(getScreenName(), "showReminder() not implemented for Android");
    }

    @Override
    public void showDeepLink(String deeplink, String type) {
        Ln.i(getScreenName(), "showDeepLink() not implemented for Android");
    }

    /** A free challenge's track (the main link's, WeeklyChallengeDialogAction): the challenge's intro opens on it, as its link beginChallenge/{id} opens it. */
    @Override
    public void openLink(String deeplink, Optional<String> type) {
        startActivity(ChallengeIntroActivity.DeeplinkIntents.getDeepLinkIntent(this).putExtra("EXTRA_CHALLENGE_DRAVOVIO_ID", deeplink)
                .putExtra("EXTRA_SOURCE", type.orElse(null)));
    }

    @Override
    public void showCoachingPrompt(long habitId) {
        Ln.i(getScreenName(), "showCoachingPrompt() not implemented for Android");
    }

    @Override
    public void hideBanner() {
        Ln.i(getScreenName(), "hideBanner() not implemented for Android");
    }

    @Override
    public void showMessage(String reminderAction) {
        Ln.i(getScreenName(), "showMessage() not implemented for Android");
    }

    @Override
    public void dismissSnackbar() {
        Ln.i(getScreenName(), "dismissSnackbar() not implemented for Android");
    }

    @Override
    public void showError(String message) {
        Ln.i(getScreenName(), "showError() not implemented for Android");
    }

    @Override
    public void onContentLoaded() {
        Ln.i(getScreenName(), "onContentLoaded() not implemented for Android");
    }

    @Override
    public void onPostLiked(long postId) {
        Ln.i(getScreenName(), "onPostLiked() not implemented for Android");
    }

    @Override
    public void onFavoriteChanged(UserHabit habit, boolean favorite) {
        Ln.i(getScreenName(), "onFavoriteChanged() not implemented for Android");
    }

    @Override
    public void refreshData() {
        Ln.i(getScreenName(), "refreshData() not implemented for Android");
    }

    @Override
    public void showLiveFeed(LiveFeed liveFeed, Optional<String> source) {
        // A live challenge's discussion is the feed of its circle (the feed id is the circle's id).
        startActivity(co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity.IntentFactory.createIntent(this,
                liveFeed.getId(), null, false));
    }

    /** A live challenge's feed (the main link's, or the weekly challenge's): its intro opens, as onboarding's showPaywall opens it. */
    @Override
    public void showCourseSelection(FeedId feedId, Optional source) {
        startActivity(new Intent(this, ChallengeIntroActivity.class).putExtra("EXTRA_LIVE_CHALLENGE_FEED_ID", feedId)
                .putExtra("EXTRA_SOURCE", (String) source.orElse(null)));
    }

    /** The weekly challenge's link without a weekly feed: the tabs, which the tabs presenter already shows. */
    @Override
    public void showTabs(List<Tab> tabs) {
        Ln.i(getScreenName(), "showTabs() not implemented for Android");
    }

    @Override
    public void closeScreen() {
        Ln.i(getScreenName(), "closeScreen() not implemented for Android");
    }

    @Override
    public void hideLoading() {
        Ln.i(getScreenName(), "hideLoading() not implemented for Android");
    }

    @Override
    public void showDone() {
        Ln.i(getScreenName(), "showDone() not implemented for Android");
    }

    @Override
    public void showFailure() {
        Ln.i(getScreenName(), "showFailure() not implemented for Android");
    }

    @Override
    public void showHabit(SkillLevel skillLevel) {
        Ln.i(getScreenName(), "showHabit() not implemented for Android");
    }

    @Override
    public void showHabitDetails(SkillLevel skillLevel, String title, String subtitle) {
        Ln.i(getScreenName(), "showHabitDetails() not implemented for Android");
    }

    @Override
    public void showIntro() {
        Ln.i(getScreenName(), "showIntro() not implemented for Android");
    }

    @Override
    public void showNotice(String message, Optional dravoVio) {
        // The current track's colour (black without one), as the main presenter's refresh hands it: the status bar takes it.
        getWindow().setStatusBarColor(ColorUtils.parseColor(android.graphics.Color.BLACK, message));
    }

    /** The forced sign-out notice's sign-in (finishFlow, ProfileCallbacks 24): the login screen, as the settings' sign-in row opens it. */
    @Override
    public void showOnboarding() {
        startActivity(co.sylavik.app.ui.screen.login.LoginActivity.createIntent(this));
    }

    @Override
    public void showProfile(Dravovio dravovio) {
        // A stored track from the main link: its screen opens at its start, as the track list opens it.
        startActivity(co.sylavik.app.ui.screen.dravovio.DravoVioActivity.createStartIntent(this, dravovio.getUid()));
    }

    @Override
    public void showRitual() {
        Ln.i(getScreenName(), "showRitual() not implemented for Android");
    }

    @Override
    public void showSplash() {
        Ln.i(getScreenName(), "showSplash() not implemented for Android");
    }

    /**
     * The user was signed out by the app (wasUserForceSignedOut, ActionDispatcher 25): a notice built as the
     * settings' sign-out dialog. Sign in ends the flow with the login screen (finishFlow), Not now ends it
     * (startFlow); either clears the flag.
     */
    @Override
    public void showSuccess() {
        app.ui.shared.AlertDialogBuilder builder = new app.ui.shared.AlertDialogBuilder(this);
        builder.picasso = picasso;
        builder.positiveText(R.string.forced_sign_out_dialog_sign_in);
        builder.positiveColor(R.color.theme_primary);
        builder.negativeText(R.string.forced_sign_out_dialog_not_now);
        builder.negativeColor(R.color.theme_primary);
        builder.buttonListener = new app.ui.shared.AlertDialogBuilder.DialogButtonListener() {
            @Override
            public void onConfirm(android.content.DialogInterface dialog) {
                mainPresenter.finishFlow();
            }

            @Override
            public void onNegative(android.content.DialogInterface dialog) {
                mainPresenter.startFlow();
            }
        };
        app.ui.shared.AlertDialogBuilder.HeaderBuilder header = builder.new HeaderBuilder(builder);
        header.imageRes = R.drawable.img_dialog_sign_out;
        header.title(R.string.forced_sign_out_dialog_title);
        header.content().text(R.string.forced_sign_out_dialog_text).build().show();
    }

    @Override
    public void showTitle2(String title) {
        Ln.i(getScreenName(), "showTitle2() not implemented for Android");
    }

    @Override
    public void showPaywall() {
        Ln.i(getScreenName(), "showPaywall() not implemented for Android");
    }

    /**
     * The main link's track is not stored (PostActionHandler 5): its download dialog, whose load
     * opens the track or shows on the main screen that the sync failed (SyncFailureCallback).
     */
    @Override
    public void showPrompt(String message, Optional extra, boolean cancelable) {
        showDialog(new app.clicks.AsyncDialog(this, new app.dispatch4.SyncFailureCallback(this, message, extra, cancelable)));
    }

    @Override
    public void openLink(String link, String source) {
        Ln.i(getScreenName(), "openLink() not implemented for Android");
    }

    /** Hides the screen's top (action) bar, as the onboarding tour's steps do while they run. */
    public void hideTopBar() {
        androidx.appcompat.app.ActionBar topBar = getSupportActionBar();
        if (topBar != null) {
            topBar.hide();
        }
    }

    /** Shows the screen's top (action) bar again. */
    public void showTopBar() {
        androidx.appcompat.app.ActionBar topBar = getSupportActionBar();
        if (topBar != null) {
            topBar.show();
        }
    }

    /** The user chose to start over: the main flow is reset and the dialog closes. */
    public static void handleFreshStart(MainActivity activity, FreshStartDialog dialog) {
        activity.mainPresenter.resetState();
        dialog.dismiss();
    }
}
