package co.sylavik.app.ui.screen.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.campaign3.CampaignInstallReporter;
import app.challenge.MainPresenterBase;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.repository.ChallengeRepository;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import app.binding2.ActivityMainBinding;
import app.ui.tabs.MainTabsFragment;
import app.ui.tabs.MainTabsPresenter;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.DeepLinkIntentHandler;
import co.sylavik.app.deeplink.PendingDeepLinkProvider;
import co.sylavik.app.ui.dialogs.FreshStartDialog;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.ritualdetail.RitualDetailActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;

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
public class MainActivity extends BaseActivity implements ActivityComponentProvider, FabNavigator, MainTabHost {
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
    /** Where a journey (dravovio) is looked up by id. */
    public ChallengeRepository journeyRepository;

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
        // The tabs come from the tabs presenter; the home tab is selected once they are there.
        MainTabsPresenter tabs = tabsHolder.getTabsPresenter();
        tabs.subscribe();
        tabs.isRestored = true;
        tabNavigator.reset();
    }

    @Override
    public void onDestroy() {
        if (overlayController != null) {
            overlayController.fabPresenter.detachView(overlayController);
        }
        super.onDestroy();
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
    public void showChallengeUpdate(long ritualId, String note) {
        Ln.i(getScreenName(), "Opening ritual " + ritualId + " (" + note + ")");
        showRitual(ritualId);
    }

    /** The signed-in user is known: log lines carry their id from now on. */
    public void onUserLoaded(String userId) {
        Ln.setUserId(userId);
    }

    /** Asks the user who skipped a part of onboarding to go on with it. */
    public void showOnboardingPrompt() {
        startActivity(OnBoardingActivity.createIntent(this, null));
    }

    /** The user chose to start over: the main flow is reset and the dialog closes. */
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

    public static void handleFreshStart(MainActivity activity, FreshStartDialog dialog) {
        activity.mainPresenter.resetState();
        dialog.dismiss();
    }
}
