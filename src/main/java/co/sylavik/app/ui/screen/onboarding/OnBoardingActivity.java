/*
 * Runs the onboarding flow as a single host activity. The injected presenter (OnboardingAnalytics)
 * decides which step comes next and calls back into the OnboardingView methods here, which either
 * build a fragment with the step in its arguments and mount it through showFragment, or start
 * another activity. On a first launch, onCreate mounts an OnboardingLoadingFragment; when that
 * fragment reports itself attached, onFragmentAttached asks the presenter to load the flow. Until
 * the initial animation ends, most step methods park themselves in pendingAction through
 * deferUntilAnimationEnds, and onInitialAnimationEnded replays the parked call. The launch values
 * read from the intent, the animation flag and bravoFenShown are shared state that these methods
 * read and change.
 */
package co.sylavik.app.ui.screen.onboarding;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ConnectivityChecker;
import app.util.StateHelper;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.MainDeeplinkIntent;
import co.sylavik.app.deeplink.PendingDeepLinkProvider;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.alnotra.ChallengeIntroActivity;
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity;
import co.sylavik.app.ui.screen.interstitial.InterstitialLifeSumFragment;
import co.sylavik.app.ui.screen.interstitial.InterstitialSource;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.app.ui.screen.webview.PayWebFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.DownloadScreenConfig;
import co.sylavik.shared.data.OnboardingQuestion;
import co.sylavik.shared.data.OnboardingStepAllJourneys;
import co.sylavik.shared.data.OnboardingStepBodyMeasurement;
import co.sylavik.shared.data.OnboardingStepCreateProfile;
import co.sylavik.shared.data.OnboardingStepEnd;
import co.sylavik.shared.data.OnboardingStepBravoFen;
import co.sylavik.shared.data.OnboardingStepGoalStart;
import co.sylavik.shared.data.OnboardingStepInterstitial;
import co.sylavik.shared.data.OnboardingStepJourneyPlan;
import co.sylavik.shared.data.OnboardingStepNotificationAlert;
import co.sylavik.shared.data.OnboardingStepSignContract;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.OnboardingStepWriting;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.util.RuntimeAssert;

import com.evernote.android.state.State;

import feed.FeedId;

import onboarding.BoldOnboardingJourneyPlanFragment;
import onboarding.LoadingAnimationState;
import onboarding.LogoAnimationLooping;
import onboarding.NotificationAlertFragment;
import onboarding.OnboardingCallback;
import onboarding.OnboardingDownloadFragment;
import onboarding.OnboardingEndFragment;
import onboarding.OnboardingFragment;
import onboarding.OnboardingListener;
import onboarding.OnboardingLoadingFragment;
import onboarding.OnboardingStepGoalBoldChoiceFragment;
import onboarding.OnboardingStepSignContractFragment;
import onboarding.OnboardingStepWritingFragment;
import onboarding.OnboardingVideoFragment;
import onboarding.RevealEndListener;
import onboarding.ViewPumpFactory;

import app.clicks.TaskContinuation;

import onboarding.bodymeasurement.BodyMeasurementFragment;

import androidx.core.content.ContextCompat;

import app.onboarding.multichoice.GoalStepFragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.onboarding.solvivex.OnboardingSolviVexFragment;

import k90.IndexedCallback;

import onboarding.webview.RegularWebViewFragment;
import onboarding.webview.OnboardingGarvoLixFragment;

import app.dravovio.fragments.DravoVioStartFragment;

import na.AnalyticsTracker;
import na.CallbackHolder;

import app.dravovio.list2.DravoVioListFragment2;

import reveal.RevealAnimator;

import app.campaign3.CampaignInstallReporter;

import r7.DeepLinkNavigator;

import app.onboarding2.OnboardingAnalytics;
import app.onboarding2.OnboardingView;

import androidx.core.view.ViewCompat;

import onboarding4.OnboardingStateStore;

import vh.EventHandler;
import audio.Releasable;

import co.sylavik.app.analytics.AppLifecycleTracker;

import wc0.InflationContextWrapper;

import app.task.TaskExecutors;

import app.async.PurchaseRestoreManager;

import app.ui.shared.ActivityUtils;
import app.ui.shared.RevealAnimations;
import app.ui.shared.SnackbarUtils;

public class OnBoardingActivity extends BaseActivity implements ActivityComponentProvider, OnboardingView,
        BaseFragment.FragmentListener, OnboardingListener {

    /**
     * A step call parked while the initial animation runs; show() replays it. Only one is held at
     * a time, so each new deferral overwrites the one before it.
     */
    public interface PendingAction {
        void show();
    }

    private static final String TAG = "OnBoardingActivity";

    public static final int DEFAULT_INDEX = 0;

    /**
     * Builds an intent for this activity. When originalIntent is non-null, its deeplink extras are
     * copied across through MainDeeplinkIntent so that readDeeplinkIntent can read them back in
     * onCreate. A null originalIntent gives a plain intent with no extras.
     */
    public static Intent createIntent(Context context, Intent originalIntent) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        if (originalIntent != null) {
            MainDeeplinkIntent mainDeeplinkIntent = new MainDeeplinkIntent(originalIntent);
            mainDeeplinkIntent.copyExtrasTo(intent);
        }
        return intent;
    }

    // ================================================================================
    // Fields
    // ================================================================================

    public Releasable releasable;
    /**
     * Asked in onCreate whether a saved progress step exists, which decides whether the loading
     * animation is skipped.
     */
    @Inject
    public OnboardingStateStore onboardingState;
    public Object onboardingManager;
    public Object subscriptionStatus;
    public app.async.PurchaseFlow purchaseFlow;
    public Object userProperties;
    public notificationpermission.NotificationPermissionHelper notificationPermissionHelper;
    public onboardingtracking.OnboardingTracker onboardingTracker;
    /**
     * These launch values are set only by readDeeplinkIntent, and all of them are passed unchanged
     * to presenter.loadOnboarding. They are marked for the android-state library to save because
     * readDeeplinkIntent runs only when savedInstanceState is null, so a recreated activity cannot
     * read them from the intent again.
     */
    @State
    String             onboardingType;
    @State
    Boolean             forceLoading;
    /**
     * Stays null when the intent has no such extra, and also when the extra yields an empty
     * Optional.
     */
    @State
    String solneZoFeedId;
    @State
    HashMap<String, String> userAttributesMap;
    @State
    String              source;
    @State
    String              email;
    /**
     * The gate read by deferUntilAnimationEnds. It is set to true directly when the activity is
     * recreated or resumes saved progress, and otherwise by onInitialAnimationEnded. showProgress
     * sets it back to false while the download fragment is current.
     */
    public boolean initialAnimationEnded;
    /**
     * The single parked step, or null. It is written in deferUntilAnimationEnds and consumed in
     * onInitialAnimationEnded, and both methods are synchronized on this activity.
     */
    public PendingAction pendingAction;
    @Inject
    public CampaignInstallReporter screenTracker;
    /**
     * Its onLoadingReady is called when the loading fragment attaches, just before the onboarding
     * load starts.
     */
    @Inject
    public AnalyticsTracker analyticsTracker;
    /**
     * Fragments go into one of two containers: OnboardingLoadingFragment into launchContent and
     * every other fragment into mainContent (see addFragment). mainContainer is also the view that
     * the circular reveal animates.
     */
    public FrameLayout mainContainer;
    public FrameLayout launchContainer;
    /**
     * Holds the OnboardingCallback from onCreate until onDestroy clears it. Both writes
     * synchronize on the holder itself.
     */
    @Inject
    public CallbackHolder callbackHolder;

    /**
     * Checked for a pending deep link each time a loading fragment attaches. The result continues
     * on TaskExecutors.DEFAULT_EXECUTOR.
     */
    @Inject
    public PendingDeepLinkProvider deepLinkProvider;
    /**
     * Used only on a first creation, when the launch intent carries a deeplink URI.
     */
    @Inject
    public DeepLinkNavigator deepLinkNavigator;

    /**
     * Its restorePurchase is started on every onCreate, including after recreation.
     */
    @Inject
    public PurchaseRestoreManager logger;

    /**
     * Drives the step sequence. The view is attached in onCreate and detached in onDestroy, and
     * its state is carried across recreation by StateHelper.
     */
    @Inject
    public OnboardingAnalytics presenter;
    @Inject
    public AppLifecycleTracker lifecycleTracker;

    @Inject
    public EventHandler eventHandler;

    /**
     * Null until setupActivityComponent creates it. provideComponent returns whatever is here, so
     * it returns null before then.
     */
    public ActivityComponent activityComponent;

    /**
     * Shared by showBravoFen and showMultiChoiceGoal. The first of the two to run passes true as
     * addOnTopOfBackStack, so its fragment gets the fade animations; every later call passes
     * false.
     */
    public boolean bravoFenShown = false;

    // ================================================================================
    // Activity lifecycle
    // ================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or both containers would be
        // null.
        setContentView(R.layout.activity_onboarding);

        launchContainer = findViewById(R.id.launchContent);
        mainContainer = findViewById(R.id.mainContent);

        // A non-null bundle means the framework is recreating the activity. The intent was already
        // handled on the first creation and the fragments come back on their own.
        final boolean activityRecreated = savedInstanceState != null;
        // Reading the deeplink only on a first creation keeps a rotation from navigating to the
        // same URI a second time.
        if (!activityRecreated) {
            MainDeeplinkIntent mainDeeplinkIntent = new MainDeeplinkIntent(getIntent());
            readDeeplinkIntent(mainDeeplinkIntent);
            if (mainDeeplinkIntent.hasDeeplinkUri()) {
                deepLinkNavigator.navigate(mainDeeplinkIntent.getDeepLinkUri(), 2);
            }
        }

        // The purchase restore is started before the view is attached to the presenter, and its
        // success goes to an IndexedCallback. Nothing here waits for it.
        logger.restorePurchase(TAG, 3)
                .onSuccess(new IndexedCallback(12));

        // The view is attached before refreshOnboarding can run below, so the presenter has a view
        // to call back into.
        presenter.attachView(this);

        // There are three start paths. A recreated activity just shows mainContent. Saved progress
        // hides the launch container and loads at once, starting from frame 0. A fresh start
        // mounts the loading fragment, whose attachment later triggers refreshOnboarding with
        // frame 8500 through onFragmentAttached.
        if (activityRecreated) {
            launchContainer.setVisibility(View.GONE);
            mainContainer.setVisibility(View.VISIBLE);
            initialAnimationEnded = true;
        } else if (onboardingState.getSavedProgressStepId()
                .isPresent()) {
            launchContainer.setVisibility(View.GONE);
            mainContainer.setVisibility(View.VISIBLE);
            initialAnimationEnded = true;
            // Uses start frame 0, where the fresh-start path uses 8500. Because
            // initialAnimationEnded is already true here, the steps that come back are shown
            // without being deferred.
            refreshOnboarding(0,
                    "Launch Or Restore Onboarding");
        } else {
            // The arguments bundle is empty, with no errorMessage key. The error-bearing loading
            // fragment is the one built in showRetry.
            final OnboardingLoadingFragment onboardingLoadingFragment = new OnboardingLoadingFragment();
            final Bundle bundle = new Bundle();
            onboardingLoadingFragment.setArguments(bundle);
            // Traced through showFragment: there is no current fragment and the new one is a
            // loading fragment, so the else branch runs with replace false. No reveal animation
            // plays and the fragment goes into launchContent.
            showFragment(onboardingLoadingFragment, false);
        }

        // The callback is registered only after the start path is chosen, and it is cleared under
        // the same lock in onDestroy.
        final OnboardingCallback onboardingCallback = new OnboardingCallback(this, 0);
        synchronized (callbackHolder) {
            callbackHolder.callback = onboardingCallback;
        }
    }

    /**
     * Copies each launch value only when the intent carries it. A missing extra leaves the field
     * as it was, which is null on a first launch, and forceLoading, being a Boolean, can stay null
     * as well.
     */
    public void readDeeplinkIntent(MainDeeplinkIntent mainDeeplinkIntent) {
        if (mainDeeplinkIntent.hasOnboardingType()) {
            onboardingType = mainDeeplinkIntent.getOnboardingType();
        }
        if (mainDeeplinkIntent.hasForce()) {
            forceLoading = mainDeeplinkIntent.getForce();
        }
        if (mainDeeplinkIntent.hasUserAttributes()) {
            userAttributesMap = mainDeeplinkIntent.getUserAttributes();
        }
        if (mainDeeplinkIntent.hasSource()) {
            source = mainDeeplinkIntent.getSource();
        }
        if (mainDeeplinkIntent.hasEmail()) {
            email = mainDeeplinkIntent.getEmail();
        }
        if (mainDeeplinkIntent.hasSolneZoFeedId()) {
            solneZoFeedId = mainDeeplinkIntent.getSolneZoFeedId()
                    .orElse(null);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before super stores it, so every later call the activity
        // makes on its base context goes through the InflationContextWrapper built with a
        // ViewPumpFactory.
        super.attachBaseContext(new InflationContextWrapper(newBase, new ViewPumpFactory()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is cleared under the same lock used when it was set, so a thread
        // synchronizing on the holder sees either the activity's callback or null.
        synchronized (callbackHolder) {
            callbackHolder.callback = null;
        }
        presenter.detachView(this);
        // Nulling the field after release keeps this method from releasing the same object a
        // second time.
        if (releasable != null) {
            releasable.release();
            releasable = null;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after super so the presenter's state is restored once the framework state is back;
        // it mirrors the saveState call in onSaveInstanceState.
        StateHelper.restoreState(presenter, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one, before the lifecycle tracker is told.
        ActivityUtils.checkPlayServices(this);
        lifecycleTracker.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateHelper.saveState(presenter, outState);
    }

    @Override
    public String getScreenName() {
        return "OnBoardingActivity";
    }

    @Override
    public Object provideComponent() {
        // Returns null until setupActivityComponent has run.
        return activityComponent;
    }

    // ================================================================================
    // Helpers
    // ================================================================================

    public void refreshOnboarding(int startFrame, String action) {
        // Every launch value is forwarded as stored, and any of them may be null, together with a
        // fixed Boolean.FALSE. The callers in this class pass startFrame 0 for restored progress
        // and 8500 when the loading fragment attaches.
        presenter.loadOnboarding(onboardingType, forceLoading, userAttributesMap, source, email, solneZoFeedId, Boolean.FALSE, startFrame, action);
    }

    public void proceedToNextStep() {
        presenter.goToNextStep();
    }

    /**
     * Decides whether the new fragment gets the reveal. replace is true when the current fragment
     * is a loading fragment, or when there is no current fragment and the new one is not a loading
     * fragment. For example, going from the loading fragment to a video step reveals mainContent;
     * going from one step to another takes the else branch and honours addOnTopOfBackStack.
     */
    public void showFragment(OnboardingFragment fragment, boolean addOnTopOfBackStack) {
        final FragmentManager    fragmentManager    = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = androidx.activity.f_2.e(fragmentManager,
                fragmentManager);
        // "FRAGMENT" is the same string that addFragment passes with every fragment it mounts, and
        // every lookup in this class uses that string.
        final Fragment           currentFragment = fragmentManager.B("FRAGMENT");

        if (currentFragment instanceof OnboardingLoadingFragment || (currentFragment == null && !(fragment instanceof OnboardingLoadingFragment))) {
            addFragment(fragmentTransaction, fragment, true, false);
        } else {
            addFragment(fragmentTransaction, fragment, false, addOnTopOfBackStack);
        }
    }

    public void addFragment(FragmentTransaction fragmentTransaction, OnboardingFragment fragment, boolean replace,
        boolean addOnTopOfBackStack) {
        int container;
        // Only loading fragments go into launchContent; every step fragment goes into mainContent.
        if (fragment instanceof OnboardingLoadingFragment) {
            container = R.id.launchContent;
        } else {
            container = R.id.mainContent;
        }

        // The parameter only turns on the fade_in and fade_out animations. Whether the fragment is
        // stacked is decided separately, by the fragment's own addOnTopOfBackStack() below.
        if (addOnTopOfBackStack) {
            fragmentTransaction.g(R.anim.fade_in, R.anim.fade_out);
        }

        // Branches on the fragment's own method, not on the parameter. onBackPressed relies on the
        // same method to decide whether a step can be stepped back from.
        if (fragment.addOnTopOfBackStack()) {
            Ln.i(TAG, "Adding fragment to the stack (allowBackPress == true)");
            fragmentTransaction.d(container, (Fragment) fragment, "FRAGMENT", 1);
            fragmentTransaction.c();
        } else {
            Ln.i(TAG, "Replacing fragment");
            fragmentTransaction.e(container, (Fragment) fragment, "FRAGMENT");
        }
        fragmentTransaction.i();

        // The reveal plays only when replace is true and mainContainer has been laid out.
        // Otherwise no animation runs and no RevealEndListener is attached.
        if (replace) {
            // Circular reveal of the main content from its center
            if (mainContainer != null && ViewCompat.isLaidOut(mainContainer)) {
                // The centre is taken in parent coordinates. For example, a container spanning
                // left 0 to right 1080 gives cx = 540.
                int cx = (mainContainer.getLeft() + mainContainer.getRight()) / 2;
                int cy = (mainContainer.getTop() + mainContainer.getBottom()) / 2;

                // Using the larger side as the radius guarantees the circle covers the corners.
                // For a 1080 by 1920 container the radius is 1920, while the farthest corner is
                // about 1101 pixels from the centre.
                int finalRadius = Math.max(mainContainer.getWidth(), mainContainer.getHeight());
                RevealAnimator animator = RevealAnimations.createReveal(mainContainer, cx, cy, 0, finalRadius);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration(800);
                animator.addListener(new RevealEndListener(this));
                animator.start();
            }
        }
    }

    /**
     * This is the deferral pattern most step methods share. When deferUntilAnimationEnds returns
     * true, the step is shown now. Otherwise a lambda that calls this same method is parked, and
     * onInitialAnimationEnded replays it once the flag is true, so the replayed call shows the
     * step instead of deferring again.
     */
    @Override
    public void showSignContract(final OnboardingStepSignContract onboardingStepSignContract) {
        if (deferUntilAnimationEnds(() -> showSignContract(onboardingStepSignContract))) {
            OnboardingStepSignContractFragment onboardingStepSignContractFragment = new OnboardingStepSignContractFragment();
            Bundle bundle = new Bundle();
            // Each step fragment reads its configuration from the arguments bundle under a fixed
            // key, so the key here must match the one the fragment reads.
            bundle.putSerializable("onboardingStepSignContractChoiceArgumentKey", onboardingStepSignContract);
            onboardingStepSignContractFragment.setArguments(bundle);
            showFragment(onboardingStepSignContractFragment, false);
        }
    }

    @Override
    public void showSolviVex(final OnboardingStepSolviVex config) {
        if (deferUntilAnimationEnds(() -> showSolviVex(config))) {
            OnboardingSolviVexFragment solviVexFragment = new OnboardingSolviVexFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("solviVexKey", config);
            solviVexFragment.setArguments(bundle);
            // Passes true, so this step fades in when it does not take the reveal path.
            showFragment(solviVexFragment, true);
        }
    }

    @Override
    public synchronized void onInitialAnimationEnded() {
        Ln.i(TAG, "Initial animation ended");
        initialAnimationEnded = true;
        if (pendingAction != null) {
            pendingAction.show();
            pendingAction = null;
        }
    }

    @Override
    public void showJourneyPlan(final OnboardingStepJourneyPlan onboardingStepJourneyPlan) {
        Ln.i(TAG, "Show journey plan");
        if (deferUntilAnimationEnds(() -> showJourneyPlan(onboardingStepJourneyPlan))) {
            final BoldOnboardingJourneyPlanFragment fragment = new BoldOnboardingJourneyPlanFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_step_journey_plan", onboardingStepJourneyPlan);
            fragment.setArguments(bundle);
            showFragment(fragment, false);
        }
    }

    /**
     * Starts ChallengeIntroActivity with the given id, marked as part of onboarding, then
     * finishes, so the flow does not come back to this activity.
     */
    @Override
    public void showError(final String challengeDravoVioId) {
        Ln.i(TAG, "Show challenge %s", challengeDravoVioId);

        if (deferUntilAnimationEnds(() -> showError(challengeDravoVioId))) {
            Intent intent = new Intent(this, ChallengeIntroActivity.class);
            intent.putExtra("EXTRA_CHALLENGE_DRAVOVIO_ID", challengeDravoVioId);
            intent.putExtra("EXTRA_IS_PART_OF_ONBOARDING", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showCongratsScreen(final Screen screen) {
        // Uses request code 3, which onActivityResult turns into a step forward whatever the
        // result. The current fragment is removed so it is not left on screen under the result.
        if (deferUntilAnimationEnds(() -> showCongratsScreen(screen))) {
            Intent intent = new Intent(this, CongratReinforceActivity.class);
            intent.putExtra("EXTRA_SCREEN", app.imagecache.CongratsSceneHelper.toParcelable(screen));
            intent.putExtra("EXTRA_IS_FROM_SCRIPT", false);
            startActivityForResult(intent, 3);
            popFragment();
        }
    }

    /**
     * Does nothing when no fragment is mounted under the shared tag.
     */
    public void popFragment() {
        Fragment fragment = getSupportFragmentManager().B("FRAGMENT");
        if (fragment != null) {
            final FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction()
                    .q(fragment)
                    .i();
        }
    }

    /**
     * A true result tells the caller to go ahead now. When false, the given action is stored,
     * replacing any earlier one, so only the most recent deferred call is replayed.
     */
    public synchronized boolean deferUntilAnimationEnds(PendingAction pendingAction) {
        if (initialAnimationEnded) {
            return true;
        }
        this.pendingAction = pendingAction;
        return false;
    }

    /**
     * Acts only while the loading fragment is current. The message depends on connectivity:
     * connected shows the retry text, offline shows the internet-required title, and in both cases
     * the retry button becomes visible.
     */
    @Override
    public void showLoading() {
        Ln.i(TAG, "Show error, retry: %b", true);
        Fragment fragment = getSupportFragmentManager().B("FRAGMENT");
        if (fragment instanceof OnboardingLoadingFragment) {
            boolean isConnected = ConnectivityChecker.isConnected(this);
            String errorMessageText = isConnected ? getString(R.string.onboarding_loading_error_retry) :
                    getString(R.string.card_internet_required_title);
            OnboardingLoadingFragment loadingFragment = (OnboardingLoadingFragment) fragment;
            loadingFragment.binding.errorText.setText(errorMessageText);
            loadingFragment.binding.errorText.setVisibility(View.VISIBLE);
            loadingFragment.binding.retryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parks an OnboardingCallback instead of a lambda. Once allowed, it mounts a new loading
     * fragment carrying an errorMessage argument, and that fragment goes into launchContent.
     */
    @Override
    public void showRetry() {
        Ln.i(TAG, "Show app require deeplink error");
        if (deferUntilAnimationEnds(new OnboardingCallback(this, 1))) {
            String message = getString(R.string.onboarding_no_deeplink);
            final OnboardingLoadingFragment onboardingLoadingFragment = new OnboardingLoadingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("errorMessage", message);
            onboardingLoadingFragment.setArguments(bundle);
            showFragment(onboardingLoadingFragment, false);
        }
    }

    @Override
    public void hideProgress() {
        Ln.i(TAG, "Finish Onboarding");
        // Parks a reference to this method, so the replay goes to the home screen just as a direct
        // call would.
        if (deferUntilAnimationEnds(this::hideProgress)) {
            ActivityUtils.restartToHome(this, false, false);
        }
    }

    @Override
    public void showTitle(final String title) {
        Ln.i(TAG, "Show login");
        // The existing fragment is removed before LoginActivity opens, and the title is passed as
        // the email extra. Request code 2 advances the flow when the activity returns.
        if (deferUntilAnimationEnds(() -> showTitle(title))) {
            popFragment();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("email", title);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * The name and the value are checked on their own, and each is forwarded only when b2_2.t0
     * accepts it. The name goes to trackPermission and the value goes to trackChoice, both with
     * the source.
     */
    @Override
    public void onBravoFenSelected(final OnboardingStepBravoFen.Choice choice, final String source) {
        final String questionChoiceIdLabel = choice.getName();
        if (b2_2.t0(questionChoiceIdLabel)) {
            presenter.trackPermission(questionChoiceIdLabel, source);
        }
        final String questionChoiceIdValue = choice.getValue();
        if (b2_2.t0(questionChoiceIdValue)) {
            presenter.trackChoice(questionChoiceIdValue, source);
        }
    }

    @Override
    public void showNotificationAlert(final OnboardingStepNotificationAlert onboardingStepNotificationAlert) {
        //NotificationAlertFragment is shown only for API>=33
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_DENIED &&
                    !shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                if (deferUntilAnimationEnds(() -> showNotificationAlert(onboardingStepNotificationAlert))) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("onboardingStepNotificationAlertKey", onboardingStepNotificationAlert);
                    NotificationAlertFragment notificationAlertFragment = new NotificationAlertFragment();
                    notificationAlertFragment.setArguments(bundle);
                    showFragment(notificationAlertFragment, true);
                }

            } else {
                presenter.goToNextStep();
            }
        } else {
            presenter.goToNextStep();
        }
    }

    @Override
    public void setLoading(final boolean isLoading) {
        final Fragment fragment = getSupportFragmentManager().B("FRAGMENT");
        if (fragment instanceof OnboardingLoadingFragment) {
            OnboardingLoadingFragment loadingFragment = (OnboardingLoadingFragment) fragment;
            if (isLoading) {
                loadingFragment.binding.progressBar.setProgress(0);
                loadingFragment.binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                loadingFragment.binding.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showWebView(final OnboardingStepWebView onboardingStepWebView) {
        Ln.i(TAG, "Show WebView");

        if (deferUntilAnimationEnds(() -> showWebView(onboardingStepWebView))) {
            // The choice follows the enum's declaration order: ordinal 0 is a regular web view, 1
            // and 2 are the two PayWebFragment variants, and any higher ordinal goes to
            // OnboardingGarvoLixFragment. Reordering the enum changes which fragment each engine
            // gets.
            switch (onboardingStepWebView.getWebEngine().ordinal()) {
                case 0: {
                    showFragment(RegularWebViewFragment.newInstance(onboardingStepWebView), false);
                    break;
                }
                case 1: {
                    showFragment(PayWebFragment.Factory.newWebInstance(onboardingStepWebView), false);
                    break;
                }
                case 2: {
                    showFragment(PayWebFragment.Factory.newPayWebInstance(onboardingStepWebView), false);
                    break;
                }
                default: {
                    showFragment(OnboardingGarvoLixFragment.createForStep(onboardingStepWebView), false);
                    break;
                }
            }
        }
    }

    @Override
    public void showWriting(final OnboardingStepWriting onboardingStepWriting) {
        if (deferUntilAnimationEnds(() -> showWriting(onboardingStepWriting))) {
            OnboardingStepWritingFragment writingFragment = new OnboardingStepWritingFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ARG_ON_BOARDING_STEP_WRITING", onboardingStepWriting);
            writingFragment.setArguments(bundle);
            showFragment(writingFragment, false);
        }
    }

    @Override
    public void showVideo(final OnboardingStepVideo onboardingStepVideo) {
        if (deferUntilAnimationEnds(() -> showVideo(onboardingStepVideo))) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("onboardingStepVideoArgumentKey", onboardingStepVideo);
            OnboardingVideoFragment videoFragment = new OnboardingVideoFragment();
            videoFragment.setArguments(bundle);
            showFragment(videoFragment, false);
        }
    }

    @Override
    public void showInterstitial(final OnboardingStepInterstitial onboardingStepInterstitial) {
        Ln.i(TAG, "Show interstitial");

        // The step is wrapped in an OnboardingStepSource before being handed to the interstitial
        // factory.
        if (deferUntilAnimationEnds(() -> showInterstitial(onboardingStepInterstitial))) {
            InterstitialLifeSumFragment fragment = InterstitialLifeSumFragment.Factory.newInstance(new InterstitialSource.OnboardingStepSource(
                    onboardingStepInterstitial));
            showFragment(fragment, false);
        }
    }

    @Override
    public void showDownload(final DownloadScreenConfig downloadScreenConfig) {
        Ln.i(TAG, "Show Download");

        // A null config does not open a screen. Instead it asks the loading fragment to loop its
        // logo between the start and end frames read from resources, and only when that fragment
        // is current.
        if (downloadScreenConfig == null) {
            Fragment fragment = getSupportFragmentManager().B("FRAGMENT");
            if (fragment instanceof OnboardingLoadingFragment) {
                OnboardingLoadingFragment loadingFragment = (OnboardingLoadingFragment) fragment;
                Resources res = loadingFragment.requireContext().getResources();
                LogoAnimationLooping newLooping = new LogoAnimationLooping(res.getInteger(R.integer.onboarding_animation_loop_start_frame),
                        res.getInteger(R.integer.onboarding_animation_loop_end_frame));

                // Only the first looping request is taken into account
                LoadingAnimationState animationState = loadingFragment.animationState;
                if (!animationState.loopingSet) {
                    animationState.looping = newLooping;
                    animationState.loopingSet = true;
                }
            }
        } else {
            // A non-null config parks an OnboardingCallback rather than a lambda, then mounts the
            // download fragment with the fade animations.
            if (deferUntilAnimationEnds(new OnboardingCallback(this, 2))) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("onboardingStepDownloadArgumentKey", downloadScreenConfig);
                OnboardingDownloadFragment downloadFragment = new OnboardingDownloadFragment();
                downloadFragment.setArguments(bundle);
                showFragment(downloadFragment, true);
            }
        }
    }

    /**
     * The percentage goes to whichever of the two progress fragments is current. While the
     * download fragment is current, the flag is also cleared, so later step calls are parked until
     * onInitialAnimationEnded runs again.
     */
    @Override
    public void showProgress(int percentage) {
        Fragment fragment = getSupportFragmentManager().B("FRAGMENT");
        if (fragment instanceof OnboardingLoadingFragment) {
            ((OnboardingLoadingFragment) fragment).binding.progressBar.setProgress(percentage);
        } else if (fragment instanceof OnboardingDownloadFragment) {
            initialAnimationEnded = false;
            ((OnboardingDownloadFragment) fragment).binding.mainProgress.setProgressWithAnimation(percentage);
        }
    }

    @Override
    public void showPaywall(final FeedId feedId) {
        Ln.i(TAG, "Show live challenge feedId=%s", feedId);
        if (deferUntilAnimationEnds(() -> showPaywall(feedId))) {
            Intent intent = new Intent(this, ChallengeIntroActivity.class);
            intent.putExtra("EXTRA_LIVE_CHALLENGE_FEED_ID", feedId);
            intent.putExtra("EXTRA_IS_PART_OF_ONBOARDING", true);
            intent.putExtra("EXTRA_SOURCE", "app_onboarding");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void finishOnboarding() {
        // Stops the loading loop only when the loading fragment is the current one; with any other
        // fragment it does nothing.
        final Fragment fragment = getSupportFragmentManager().B("FRAGMENT");
        if (fragment instanceof OnboardingLoadingFragment) {
            ((OnboardingLoadingFragment) fragment).animationState.stopLooping();
        }
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void startSetup() {
        eventHandler.handle();
    }

    @Override
    public void setupActivityComponent() {
        // The null check means the component is created and the activity injected only once.
        // onCreate dereferences injected fields such as presenter and logger, so this must run
        // before it.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(
                    this);
            activityComponent.injectOnBoardingActivity(
                    this);
        }
    }

    @Override
    public void showSuperPowers() {
        // No screen exists for this step. Debug builds crash on the assertion, and other builds
        // log it and skip ahead.
        RuntimeAssert.crashInDebugAndLogWtf("showSuperPowers(...) is not implemented for Android.");
        presenter.goToNextStep();
    }

    @Override
    public void showMultiChoiceGoal(final OnboardingStepMultiChoiceGoal multiChoiceGoal) {
        Ln.i(TAG, "Show Goal Multi Choice: %s", multiChoiceGoal.getKey());
        // Shares bravoFenShown with showBravoFen. For example, if the bravo step comes first it
        // passes true and this step then passes false, and the reverse order swaps them.
        if (deferUntilAnimationEnds(() -> showMultiChoiceGoal(multiChoiceGoal))) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("onboarding_step_param", multiChoiceGoal);
            GoalStepFragment goalStepFragment = new GoalStepFragment();
            goalStepFragment.setArguments(bundle);
            showFragment(goalStepFragment, !bravoFenShown);
            if (!bravoFenShown) {
                bravoFenShown = true;
            }
        }
    }

    @Override
    public void showBravoFen(final OnboardingStepBravoFen onboardingStepBravoFen) {
        if (deferUntilAnimationEnds(() -> showBravoFen(onboardingStepBravoFen))) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("onboardingStepGoalBoldChoiceArgumentKey", onboardingStepBravoFen);
            OnboardingStepGoalBoldChoiceFragment bravoFenFragment = new OnboardingStepGoalBoldChoiceFragment();
            bravoFenFragment.setArguments(bundle);
            showFragment(bravoFenFragment, !bravoFenShown);
            if (!bravoFenShown) {
                bravoFenShown = true;
            }
        }
    }

    @Override
    public void showGoalStart(final OnboardingStepGoalStart onboardingStepGoalStart,
                              final SkillLevel skillLevel) {
        Ln.i(TAG, "Show goal");

        if (deferUntilAnimationEnds(() -> showGoalStart(onboardingStepGoalStart, skillLevel))) {
            // Only the skill level's uid reaches the fragment. The goal-start step is used only to
            // rebuild the deferred call.
            String skillLevelId = skillLevel.getUid();
            GoalFragment goalFragment = new GoalFragment();
            Bundle bundle = new Bundle();
            bundle.putString("skillLevelId", skillLevelId);
            goalFragment.setArguments(bundle);
            showFragment(goalFragment, true);
        }
    }

    @Override
    public void openDravoVio(final String dravoVioId, final String title) {
        Ln.i(TAG, "Show skill track %s (%s)", dravoVioId, title);
        // The title is only logged; the fragment receives just the id.
        if (deferUntilAnimationEnds(() -> openDravoVio(dravoVioId, title))) {
            showFragment(DravoVioStartFragment.newInstance(dravoVioId, null, null), false);
        }
    }

    @Override
    public void showMessage(final String dravoVioId, final String skillLevelId) {
        Ln.i(TAG, "Show journey start %s", dravoVioId);
        // The same fragment as openDravoVio, but with the skill level id passed as the third
        // argument.
        if (deferUntilAnimationEnds(() -> showMessage(dravoVioId, skillLevelId))) {
            showFragment(DravoVioStartFragment.newInstance(dravoVioId, null, skillLevelId), false);
        }
    }

    @Override
    public void showAllJourneys(final OnboardingStepAllJourneys onboardingStepAllJourneys) {
        // The scenario is checked before the deferral, so an unsupported step asserts and advances
        // immediately, even during the initial animation.
        if (onboardingStepAllJourneys.getScenario() != OnboardingStepAllJourneys.Scenario.SCROLL_FROM_BOTTOM_TO_TOP) {
            RuntimeAssert.crashInDebugAndLogWtf(
                    "showAllJourneys(%s) is not implemented for Android. Only supported scenario is SCROLL_FROM_BOTTOM_TO_TOP",
                    onboardingStepAllJourneys.getScenario()
                            .name());
            presenter.goToNextStep();
            return;
        }

        if (deferUntilAnimationEnds(() -> showAllJourneys(onboardingStepAllJourneys))) {
            showFragment(new DravoVioListFragment2(), false);
        }
    }

    @Override
    public void showQuestions(final List<OnboardingQuestion> onboardingQuestions, final List<String> tags) {
        Ln.i(TAG, "Show questions");
        if (deferUntilAnimationEnds(() -> showQuestions(onboardingQuestions, tags))) {
            Bundle bundle = new Bundle();
            // The cast needs the list to be a Serializable implementation, such as ArrayList, or
            // it throws a ClassCastException.
            bundle.putSerializable("onboardingQuestions", (Serializable) onboardingQuestions);
            BoldOnboardingFragmentQuestion questionFragment = new BoldOnboardingFragmentQuestion();
            questionFragment.setArguments(bundle);
            showFragment(questionFragment, false);
        }
    }

    @Override
    public void showEnd(final OnboardingStepEnd onboardingStepEnd) {
        Ln.i(TAG, "Show questions end");
        if (deferUntilAnimationEnds(() -> showEnd(onboardingStepEnd))) {
            OnboardingEndFragment onboardingEndFragment = new OnboardingEndFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("onboarding", onboardingStepEnd);
            onboardingEndFragment.setArguments(bundle);
            showFragment(onboardingEndFragment, false);
        }
    }

    @Override
    public void showBodyMeasurement(
            final OnboardingStepBodyMeasurement stepBodyMeasurement) {
        if (deferUntilAnimationEnds(() -> showBodyMeasurement(stepBodyMeasurement))) {
            BodyMeasurementFragment bodyMeasurementFragment = new BodyMeasurementFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ARG_ON_BOARDING_STEP_BODY_MEASUREMENT", stepBodyMeasurement);
            bodyMeasurementFragment.setArguments(bundle);
            showFragment(bodyMeasurementFragment, false);
        }
    }

    /**
     * Each time a loading fragment reports itself attached, including the one from showRetry,
     * loading starts at frame 8500 and the intent is checked for a pending deep link, continuing
     * in TaskContinuation.
     */
    @Override
    public void onFragmentAttached(Fragment fragment) {
        if (fragment instanceof OnboardingLoadingFragment) {
            analyticsTracker.onLoadingReady();
            refreshOnboarding(8500, "On Fragment Ready");
            deepLinkProvider.checkDeepLink(getIntent())
                    .continueWith(new TaskContinuation(this, 8), TaskExecutors.DEFAULT_EXECUTOR, null);
        }
    }

    @Override
    public void onFragmentDismissed(Fragment fragment) {
        presenter.goToNextStep();
    }

    /**
     * Request codes 2, from LoginActivity, and 3, from CongratReinforceActivity, advance the flow
     * whatever the result, so a cancelled login still moves on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean onboardingProceedAfterShow = (requestCode == 2) || (requestCode == 3);
        if (onboardingProceedAfterShow) {
            proceedToNextStep();
        } else {
            switch (requestCode) {
                case 9000:
                    // A cancelled result for this code shows the message and closes onboarding.
                    if (resultCode == RESULT_CANCELED) {
                        SnackbarUtils.show(this,
                                "Google Play Services must be installed.");
                        finish();
                        return;
                    }
                    break;
                case 4982734:
                    // This code advances the flow only on RESULT_OK; any other result leaves the
                    // current step in place.
                    if (resultCode == RESULT_OK) {
                        proceedToNextStep();
                    }
                    break;
                default:
                    Ln.e(TAG, "Unhandled Request Code %d", requestCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses do nothing unless the current fragment is an OnboardingFragment with back
        // enabled; super is never called outside the confirmBack callback.
        final Fragment fragment = getSupportFragmentManager().B("FRAGMENT");

        if (fragment instanceof OnboardingFragment) {
            final OnboardingFragment onboardingFragment = (OnboardingFragment) fragment;
            if (onboardingFragment.isBackPressEnabled()) {
                // The decision comes back through a callback that can run later, so the tag is
                // looked up again before the presenter is moved back.
                onboardingFragment.confirmBack(canGoBack -> {
                    if (canGoBack) {
                        if (onboardingFragment.addOnTopOfBackStack()) {
                            if (getSupportFragmentManager().B("FRAGMENT") != null) {
                                presenter.goToPreviousStep();
                                // The count is read after goToPreviousStep. With a count of 1 the
                                // activity finishes with its transition; with 3, super pops one
                                // entry.
                                int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
                                if (backStackEntryCount == 1) {
                                    // We are on the last fragment.
                                    supportFinishAfterTransition();
                                } else {
                                    super.onBackPressed();
                                }
                            }
                        } else {
                            // Reached when a fragment allows going back but is not stacked. Debug
                            // builds crash here, and in other builds the press is dropped.
                            RuntimeAssert.crashInDebug("Fragment %s called onEnd() but it returned false as addOnTopOfBackStack() ",
                                    fragment.getClass()
                                            .getSimpleName());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showCreateProfile(
            final OnboardingStepCreateProfile onboardingStepCreateProfile) {
        Ln.i(TAG, "Show CreateProfile");
        // Each permission flag from the step is copied into the LoginActivity extras. Request code
        // 2 makes onActivityResult advance the flow, and the current fragment is removed once the
        // activity has been started.
        if (deferUntilAnimationEnds(() -> showCreateProfile(onboardingStepCreateProfile))) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("isRequired", onboardingStepCreateProfile.isRequired());
            intent.putExtra("isManualSetupRequired", onboardingStepCreateProfile.isManualSetupRequired());
            intent.putExtra("showProfileSetup", onboardingStepCreateProfile.isManualSetupShown());
            intent.putExtra("isNameSkipAllowed", onboardingStepCreateProfile.isNameSkipAllowed());
            intent.putExtra("isEmailSkipAllowed", onboardingStepCreateProfile.isEmailSkipAllowed());
            intent.putExtra("isPictureSkipAllowed", onboardingStepCreateProfile.isPictureSkipAllowed());
            startActivityForResult(intent, 2);
            popFragment();
        }
    }

    @Override
    public void setOnboardingValue(String questionId, String choiceId) {
        // Values are forwarded only for question ids that b2_2.t0 accepts. The choice id is passed
        // through unchecked, as the answer (trackPermission takes the value, then the question).
        if (b2_2.t0(questionId)) {
            presenter.trackPermission(choiceId, questionId);
        }
    }
}
