/*
 * Runs challenge onboarding as one screen that shows one step fragment at a time in
 * R.id.container. The injected presenter drives the steps. initFromIntent reads the extras and
 * hands the presenter a challenge id, or refreshes for the add-super-power list. The presenter
 * calls back showChallengeDetails, showHostedChallenge or showStep. goToNextStep and onBackPressed
 * call the presenter's onStart and onStop. The @State fields hold the loaded challenge and the
 * user's choices, and showDirection is set before each presenter call to pick how the next
 * displayStep animates.
 */
package co.sylavik.app.ui.screen.alnotra;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.compose.ui.platform.b2_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import backpress.BackPressHandler;
import base.BaseBindingActivity;
import bindings.FragmentJoinChallengeBinding;
import app.binding2.FrameBindingBase;
import challengemodel.ChallengeInfo;
import app.model2.Event;
import app.dispatch5.AlnoTraStep;
import livefeed.LiveFeed;
import feedid.FeedIdFactory;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import navigation.ScreenNavigator;
import app.challenge3.ChallengeBasePresenter;
import app.challenge3.AlnoTraView;
import parcels.ParcelableChallengeInfo;
import app.share.ShareConfig;
import ringtone.RingtoneResolver;
import com.evernote.android.state.StateSaver;
import app.alnotra.listeners.ChallengeContractFragment;
import stepfragments.JoinChallengeFragment;
import app.alnotra.listeners.ProfileSetupFragment;
import app.alnotra.listeners.ShareFragment;
import stepfragments.StepFragmentFactory;
import app.ui.shared.ActivityUtils;
import app.ui.shared.ColorUtils;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.alnotra.superpower.SuperPowerListFragment;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.ChallengeRitualConfig;
import co.sylavik.shared.data.SoldeRexConfig;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.RitualType;

import com.evernote.android.state.State;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Orchestrate the display of Components within challenge onboarding
 */
public class AlnoTraActivity extends BaseBindingActivity<FrameBindingBase>
        implements AlnoTraView, ActivityComponentProvider {

    @Inject
    public ChallengeBasePresenter presenter;

    @Inject
    public Picasso picasso;

    @Inject
    public ScreenNavigator navigator;

    @Inject
    public StepFragmentFactory stepFactory;

    @Inject
    public RingtoneResolver ritualHelper;

    @State
    String challengeUid;

    @State
    String challengeTitle;

    /**
     * Set from dravovio.getCtaColor() by both showChallengeDetails and showHostedChallenge, with
     * Color.TRANSPARENT as the first argument to ColorUtils.parseColor.
     */
    @State
    int ctaColor;

    /**
     * Starts as an empty string, not null, and is handed as is to ChallengeRitualConfig.create and
     * to SoldeRexConfig.
     */
    @State
    String ritualName = "";

    /**
     * Defaults to 0, as does minute; showOnboarding passes both into the ritual config.
     */
    @State
    int hourOfDay;

    @State
    int minute;

    @State
    String humanReadableTimeChoice;

    /**
     * Read from the "isHosting" extra on a fresh start and set true by showHostingState. When
     * there is no feedId, it decides in initFromIntent whether trackEvent runs instead of
     * showDialog.
     */
    @State
    boolean isHosting;

    @State
    String hostingSequenceId;

    /**
     * Never null, so showOnboarding can pass it straight to ChallengeRitualConfig.create.
     */
    @State
    ArrayList<String> selectedDays = new ArrayList<>();

    /**
     * Null until showChallengeDetails or showHostedChallenge wraps the presenter's ChallengeInfo.
     * displayStep checks it, and showOnboarding reads ritualImage from it.
     */
    @State
    ParcelableChallengeInfo challengeInfo;

    @State
    String backgroundImage;

    @State
    int backgroundColor;

    @State
    String currentTitle;

    /**
     * Taken from the "id" extra in add-super-power mode and forwarded to SuperPowerListFragment by
     * showChallengeDetails.
     */
    @State
    String superPowerId;

    /**
     * True only when the screen was opened with the "addSuperPower" extra; read back through
     * isSingleStep.
     */
    @State
    boolean isSingleStepDisplay;

    /**
     * Id of the LiveFeed built from the "feedId" extra; set only when that extra passes the
     * b2_2.t0 check.
     */
    @State
    String solneZoFeedIdToShare;

    /**
     * Set by showStep. Until then goToNextStep leaves showDirection as it is, so the first step is
     * not given a forward slide.
     */
    @State
    boolean hasDisplayedFirstStep = false;

    /**
     * NONE places a step without animation. FROM_RIGHT is set on forward moves and FROM_LEFT on
     * back. Nothing resets it, so once set, every later step slides.
     */
    @State
    ShowDirection showDirection = ShowDirection.NONE;

    @State
    boolean isAutomatedContentAllowed;

    /**
     * True when showHostedChallenge received a non-null LiveFeed.
     */
    @State
    boolean isSolneZo;

    /**
     * Created and injected by setupActivityComponent. provideComponent returns the field without
     * creating it.
     */
    public ActivityComponent activityComponent;

    /**
     * The step on screen, set by displayStep.
     */
    public BaseAlnoTraFragment<?> currentFragment;

    /**
     * The "addSuperPower" extra sends initFromIntent into single-step mode. NEW_TASK with
     * CLEAR_TOP lets a non-activity context start it and clears activities above an existing
     * instance in the task.
     */
    @AppDeepLink("addSuperPower?id={id}")
    public static Intent getDeeplinkAddSuperPower(Context context) {
        Intent intent = new Intent(context, AlnoTraActivity.class);
        intent.putExtra("addSuperPower", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public final String getScreenName() {
        return "AlnoTraActivity";
    }

    public final String getSolneZoFeedIdToShare() {
        return solneZoFeedIdToShare;
    }

    public final boolean isSingleStep() {
        return isSingleStepDisplay;
    }

    /**
     * checkState throws IllegalStateException when no challenge has been stored yet.
     * currentFragment is updated first so onBackPressed and showJoinButton reach the new step.
     * With NONE the fragment goes into R.id.container through the four-argument call without
     * animation resources. Otherwise slide resources are chosen by direction and the
     * three-argument call is used.
     */
    public final void displayStep(BaseAlnoTraFragment<?> fragment) {
        com.google.common.base.Preconditions.checkState(challengeInfo != null, "displayStep can only be called after one of challengeInfo");
        if (showDirection == ShowDirection.NONE) {
            this.currentFragment = fragment;
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fm, fm);
            fragmentTransaction.d(R.id.container, fragment, null, 1);
            fragmentTransaction.i();
        } else {
            // Anything other than FROM_RIGHT here is FROM_LEFT, which enters from the left and
            // exits to the right, the mirror of a forward move.
            boolean fromRight = showDirection == ShowDirection.FROM_RIGHT;
            this.currentFragment = fragment;
            FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.a_2 fragmentTransaction = androidx.activity.f_2.e(fm, fm);
            fragmentTransaction.g(fromRight ? R.anim.slide_in_from_right : R.anim.slide_in_from_left,
                    fromRight ? R.anim.slide_out_to_left : R.anim.slide_out_to_right);
            fragmentTransaction.e(R.id.container, fragment, null);
            fragmentTransaction.i();
        }
    }

    /**
     * Maps each presenter step event to a new fragment, puts its data in a Bundle, and shows it
     * through displayStep. Event.FlagEvent is checked as a general Event, not as an AlnoTraStep.
     */
    @Override
    public final void showStep(final Event currentStep) {
        // Set before the event is matched, so an event with no fragment still counts as the first
        // step for goToNextStep.
        hasDisplayedFirstStep = true;
        // Build the fragment that displays the given step
        final BaseAlnoTraFragment<?> stepFragment;
        if (currentStep instanceof AlnoTraStep.Contract) {
            AlnoTraStep.Contract contract = (AlnoTraStep.Contract) currentStep;
            stepFragment = new ChallengeContractFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("isHosting", contract.isHosting);
            stepFragment.setArguments(arguments);
        } else if (currentStep instanceof AlnoTraStep.ChooseTime) {
            AlnoTraStep.ChooseTime chooseTime = (AlnoTraStep.ChooseTime) currentStep;
            stepFragment = new ChooseTimeFragment();
            Bundle arguments = new Bundle();
            arguments.putString("timeInfo", chooseTime.timeInfo);
            // ImmutableList.copyOf rejects null elements, so times must hold none. The copy into
            // an ArrayList matches the type putStringArrayList takes.
            arguments.putStringArrayList("times", new ArrayList<>(ImmutableList.copyOf(chooseTime.times)));
            stepFragment.setArguments(arguments);
        } else if (currentStep instanceof AlnoTraStep.ChooseDays) {
            AlnoTraStep.ChooseDays chooseDays = (AlnoTraStep.ChooseDays) currentStep;
            stepFragment = new ChooseDaysFragment();
            Bundle arguments = new Bundle();
            arguments.putString("daysInfo", chooseDays.daysInfo);
            arguments.putInt("minDays", chooseDays.minDays);
            // The same null-element rule applies to recommendedDays.
            arguments.putStringArrayList("recommendedDays", new ArrayList<>(ImmutableList.copyOf(chooseDays.recommendedDays)));
            stepFragment.setArguments(arguments);
        } else if (currentStep instanceof AlnoTraStep.Share) {
            AlnoTraStep.Share share = (AlnoTraStep.Share) currentStep;
            stepFragment = new ShareFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("shareConfig", new ShareConfig(share.shareConfig));
            stepFragment.setArguments(arguments);
        } else if (currentStep instanceof AlnoTraStep.SuperPowerList) {
            stepFragment = new SuperPowerListFragment();
            stepFragment.setArguments(new Bundle());
        } else if (currentStep instanceof AlnoTraStep.RitualName) {
            stepFragment = new NewHabitNameFragment();
            stepFragment.setArguments(new Bundle());
        } else if (currentStep instanceof AlnoTraStep.AutomatedContent) {
            stepFragment = new AutomatedContentFragment();
            stepFragment.setArguments(new Bundle());
        } else if (currentStep instanceof Event.FlagEvent) {
            stepFragment = new ChallengePlanFragment();
            stepFragment.setArguments(new Bundle());
        } else if (currentStep instanceof AlnoTraStep.ProfileSetup) {
            stepFragment = new ProfileSetupFragment();
            stepFragment.setArguments(new Bundle());
        } else if (currentStep instanceof AlnoTraStep.Join) {
            stepFragment = new JoinChallengeFragment();
            stepFragment.setArguments(new Bundle());
        } else if (currentStep instanceof AlnoTraStep.SolneZo) {
            AlnoTraStep.SolneZo solneZo = (AlnoTraStep.SolneZo) currentStep;
            stepFragment = new HostedChallengeCreatedFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("feedId", solneZo.feedId);
            stepFragment.setArguments(arguments);
        } else {
            stepFragment = null;
        }
        if (stepFragment != null) {
            displayStep(stepFragment);
        } else {
            // No fragment matched this event, so the presenter is asked again through onStart with
            // showDirection left as it is.
            presenter.onStart();
        }
    }

    /** The flow reached its last step: the screen that opened this one is told it completed. */
    @Override
    public final void onFinalStep() {
        setResult(RESULT_OK);
    }

    /**
     * On a fresh start showDirection is still NONE here, so the first step appears without a
     * slide. After any showStep, every step called for through this method enters from the right.
     */
    @Override
    public final void goToNextStep() {
        if (hasDisplayedFirstStep) {
            showDirection = ShowDirection.FROM_RIGHT;
        }
        presenter.onStart();
    }

    /**
     * Stores the challenge data, then shows SuperPowerListFragment directly instead of through
     * showStep, so hasDisplayedFirstStep stays false. superPowerId goes into the arguments only
     * when b2_2.t0 accepts it.
     */
    @Override
    public final void showChallengeDetails(
            Dravovio dravovio,
            ChallengeInfo challengeInfo
    ) {
        challengeUid = dravovio.getUid();
        challengeTitle = dravovio.getTitle();
        ctaColor = ColorUtils.parseColor(Color.TRANSPARENT, dravovio.getCtaColor());
        this.challengeInfo = new ParcelableChallengeInfo(challengeInfo);
        backgroundColor = ColorUtils.parseColor(Color.TRANSPARENT, dravovio.getColor());
        backgroundImage = dravovio.getImage();
        final SuperPowerListFragment fragment;
        if (b2_2.t0(superPowerId)) {
            fragment = new SuperPowerListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("superPowerId", superPowerId);
            fragment.setArguments(arguments);
        } else {
            fragment = new SuperPowerListFragment();
            fragment.setArguments(new Bundle());
        }
        displayStep(fragment);
    }

    /**
     * Displays join challenge button
     */
    @Override
    public final void showJoinButton() {
        // Acts only when the current step is a JoinChallengeFragment. hideJoinButton is cleared
        // even while the fragment has no binding; the two view calls run only when a binding
        // exists.
        if (currentFragment instanceof JoinChallengeFragment) {
            final JoinChallengeFragment joinFragment = (JoinChallengeFragment) this.currentFragment;
            joinFragment.hideJoinButton = false;
            final FragmentJoinChallengeBinding joinBinding = joinFragment.binding;
            if (joinBinding != null) {
                joinFragment.setJoinButtonVisible(joinBinding, true);
                JoinChallengeFragment.setProgressVisible(joinBinding, false);
            }
        }
    }

    /**
     * The presenter's hosting flow: the steps that follow read isHosting.
     */
    @Override
    public final void showHostingState() {
        isHosting = true;
    }

    @Override
    public final void showHostedChallenge(Dravovio dravovio, ChallengeInfo challengeInfo,
                                    LiveFeed liveFeed) {
        challengeUid = dravovio.getUid();
        challengeTitle = dravovio.getTitle();
        ctaColor = ColorUtils.parseColor(Color.TRANSPARENT, dravovio.getCtaColor());
        isSolneZo = liveFeed != null;
        this.challengeInfo = new ParcelableChallengeInfo(challengeInfo);
        backgroundColor = ColorUtils.parseColor(Color.TRANSPARENT, dravovio.getColor());
        backgroundImage = dravovio.getImage();

        // Lets the presenter choose the first step. hasDisplayedFirstStep is still false on a
        // fresh flow, so showDirection is not changed here.
        goToNextStep();
    }

    @Override
    public final void setLoading(boolean loading) {
        // Whatever the flag, the screen restarts to home; true first records RESULT_OK for the
        // caller.
        if (loading) {
            setResult(RESULT_OK);
        }
        ActivityUtils.restartToHome(this, true, true);
    }

    @Override
    public final void onBackPressed() {
        // The current step gets the back press first when it implements BackPressHandler. If it
        // does not, or returns false, the next step is set to slide in from the left and the
        // presenter's onStop runs. super.onBackPressed is never called, so the activity is not
        // finished here.
        if (!(currentFragment instanceof BackPressHandler) || !((BackPressHandler) currentFragment).onBackPressed()) {
            showDirection = ShowDirection.FROM_LEFT;
            presenter.onStop();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same back logic as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final FrameBindingBase inflateBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_challenge_onboarding);
    }

    @Override
    public final void initFromIntent(Bundle savedInstanceState) {
        // Attached before any request below, so the presenter has a view for its callbacks.
        presenter.attachView(this);

        // Only a fresh start reads the extras; after recreation no request is made again here, and
        // null extras also make none.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {

                isHosting = getIntent().getBooleanExtra("isHosting", false);
                hostingSequenceId = getIntent().getStringExtra("hostingSequenceId");
                if (extras.containsKey("addSuperPower")) {
                    isSingleStepDisplay = true;
                    if (extras.containsKey("id")) {
                        superPowerId = getIntent().getStringExtra("id");
                    }
                    presenter.refresh();
                } else if (!extras.containsKey("challengeId")) {
                    Ln.e("AlnoTraActivity", "Can not show challenge activity without challengeId");
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    String challengeId = getIntent().getStringExtra("challengeId");
                    String feedId = getIntent().getStringExtra("feedId");
                    String source = getIntent().getStringExtra("source");

                    // A feedId that passes b2_2.t0 takes priority over isHosting. The LiveFeed
                    // built from it is kept for sharing and passed to showDialog.
                    if (b2_2.t0(feedId)) {
                        final LiveFeed liveFeed = FeedIdFactory.create(feedId);
                        solneZoFeedIdToShare = liveFeed.getId();
                        presenter.showDialog(challengeId, source, liveFeed);
                    } else if (isHosting) {
                        // Hosting without a feed goes through trackEvent with the
                        // hostingSequenceId taken from the extras.
                        presenter.trackEvent(challengeId, hostingSequenceId, source);
                    } else {
                        presenter.showDialog(challengeId, source, null);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initFromIntent.
        presenter.detachView(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for request code 2 moves the flow forward, whatever resultCode is.
        if (requestCode == 2) {
            goToNextStep();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final Object provideComponent() {
        return activityComponent;
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The presenter's @State fields go into the same Bundle as the activity's state;
        // onRestoreInstanceState reads them back.
        StateSaver.saveInstanceState(presenter, savedInstanceState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        StateSaver.restoreInstanceState(presenter, savedInstanceState);
    }

    @Override
    public final void setupActivityComponent() {
        // The guard makes creation and injection run once, however often this is called.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectAlnoTraActivity(this);
        }
    }

    public enum ShowDirection {
        FROM_LEFT,
        FROM_RIGHT,
        NONE
    }

    @Override
    public final void showOnboarding() {
        // Builds the ritual config from the choices gathered during the flow, with the ringtone
        // name for RitualType.CUSTOM. challengeInfo must be set first, or reading ritualImage
        // throws NullPointerException.
        presenter.showRitualConfig(
                ChallengeRitualConfig.create(challengeUid, hourOfDay, minute,
                        selectedDays,
                        ritualName,
                        challengeInfo.ritualImage,
                        RingtoneResolver.getRingtoneName(RitualType.CUSTOM)
                )
        );
    }

    /** Back from the first step leaves the screen, as back does on any other screen. */
    @Override
    public final void hideOnboarding() {
        finish();
    }

    @Override
    public final void showChallengeStart() {
        // Passes the challenge uid, the chosen ritual name and the automated-content choice to the
        // presenter.
        presenter.showChallengeRitual(new SoldeRexConfig(challengeUid,
                ritualName, isAutomatedContentAllowed)
        );
    }
}
