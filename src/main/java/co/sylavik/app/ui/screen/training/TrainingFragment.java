/*
 * Shows a training as a stack of cards: a start card while the service has not started any step,
 * then step cards, at most three in the queue. Training data arrives from ProgramPresenter through
 * the ProgramView callbacks, and the TrainingService arrives from the host activity's
 * TrainingServiceConnection, either order first. Cards are built only once both are present, which
 * isReadyToShow checks. applyTrainingData hands the training, its steps and lorviTroCall to the
 * service and makes this fragment the service's view. While resumed, local broadcasts either
 * advance the queue by one card or finish the activity with a completed result.
 */
package co.sylavik.app.ui.screen.training;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.g_2;

import co.sylavik.app.R;
import co.sylavik.app.android.TrainingService;
import co.sylavik.app.android.TrainingServiceConnection;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.views.QueueFrameLayout;
import co.sylavik.app.ui.views.TrainingStartView;
import co.sylavik.app.ui.views.TrainingStepView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.enums.DownloadState;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import app.analytics.AnalyticsTracker;
import animation.RemoveViewListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import compat.ContextCompatHelper;
import app.ui.dispatch.ContinuationAdapter;
import app.ui.shared.DisplayUtils;
import extras.NextStepExtra;
import app.garvolix.ViewClickHandler;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentImpl;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;
import app.listeners2.ClickDispatcher;
import app.programmodel.ProgramModel;
import app.program.ProgramPresenter;
import app.program.ProgramView;
import app.util.ConnectivityChecker;
import viewutils.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class TrainingFragment extends BaseFragment implements
        TrainingStepView.TrainingStepListener,
        TrainingStartView.TrainingActionListener,
        TrainingService.TrainingView,
        TrainingServiceConnection.TrainingServiceHost,
        ProgramView {

    /**
     * Added to the top system-window inset to give topOffset; with 0 the offset equals the inset.
     */
    public final static int DEFAULT_OFFSET = 0;

    private static final String TAG = "TrainingFragment";

    /**
     * Registered in onResume and unregistered in onPause, so broadcasts sent while the fragment is
     * paused are not seen here.
     */
    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                RuntimeAssert.crashInDebug("Received Local Broadcast with null action");
                return;
            }
            switch (intent.getAction()) {

                case "BROADCAST_TRAINING_COMPLETED":
                    // Completion is tracked with the flag false, then the activity returns
                    // RESULT_OK with "result"=true.
                    analytics.trackTrainingEvent(trainingData.training, false);
                    ((TrainingActivity) requireActivity()).finishWithResult(Activity.RESULT_OK, true);
                    break;

                case "BROADCAST_NEXT_TRAINING_STEP":
                    // extra.offset is used as the step index of the card left at the head after
                    // the poll, so offset plus queue size is the index of the next step to add.
                    NextStepExtra extra = intent.getParcelableExtra("BROADCAST_NEXT_TRAINING_STEP_EXTRA");

                    // Views are only touched while attached; the extra is read before this check.
                    if (!isAdded()) break;

                    // remove first training card
                    View lastStepView = stepViews.poll();
                    if (lastStepView != null) {
                        lastStepView.animate().alpha(0).setDuration(200).setListener(new RemoveViewListener(TrainingFragment.this, lastStepView));
                    }

                    // animate the cards that move up in the queue
                    if (!stepViews.isEmpty()) {
                        TrainingStepView stepView = (TrainingStepView) stepViews.get(0);
                        stepView.animate()
                                .translationYBy(-DisplayUtils.dp(40))
                                .alpha(1)
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(200)
                                .start();
                        stepView.setStepTitleAlpha(1);
                        stepView.setStepTitleScale(1);

                        if (stepViews.size() > 1) {
                            stepView = (TrainingStepView) stepViews.get(1);
                            stepView.animate()
                                    .translationYBy(-DisplayUtils.dp(35))
                                    .alpha(1)
                                    .scaleX(.96f)
                                    .scaleY(.96f)
                                    .setDuration(200)
                                    .start();
                            stepView.setStepTitleAlpha(.9f);
                            stepView.setStepTitleScale(.9f);
                        }
                    }

                    // add new card
                    if ((extra.offset + stepViews.size()) < trainingData.steps.size()) {
                        int position = stepViews.size() + 1;
                        TrainingStep trainingStep = trainingData.steps.get(extra.offset + stepViews.size());
                        TrainingStepView stepView = new TrainingStepView(getActivity());
                        stepView.setImageLoader(picasso);
                        stepView.bindTraining(trainingStep, extra.isMuted, trainingData.steps, trainingData.training);
                        styleStepView(stepView, position);
                        stepView.setListener(TrainingFragment.this);
                        stepViews.add(stepView);
                        TrainingStepView queueFrameLayoutCard = stepView;
                        queueLayout.addView(queueFrameLayoutCard);
                        queueFrameLayoutCard.setAlpha(0f);
                        queueFrameLayoutCard.setTranslationY(DisplayUtils.dp(20));
                        queueFrameLayoutCard.animate()
                                .translationYBy(-DisplayUtils.dp(20))
                                .alpha(0.8f)
                                .setDuration(200)
                                .start();
                    }

                    // set current card
                    currentStepView = (TrainingStepView) stepViews.get(0);
                    currentStepView.startStep();
                    break;

                default:
                    Ln.w(TAG, "Cannot handle local broadcast action %s", intent.getAction());
                    break;
            }
        }
    };

    /**
     * The trainingId of this fragment
     */
    public String trainingId = null;
    /**
     * This field and the other injected ones are filled in onCreate from the activity and app
     * components.
     */
    public AndroidPurchaseManager purchaseManager;
    public ProgramModel trainingData;
    public ProgramPresenter eventTracker;

    public FragmentAttachListener screenHost;

    /**
     * Top container holding all cards
     */
    public QueueFrameLayout queueLayout;
    public TrainingStartView startView;


    /**
     * Cards shown in the queue: the start card and one view by step in the training
     */
    public LinkedList<View> stepViews;

    /**
     * Card of the current step
     */
    public TrainingStepView currentStepView;

    /**
     * Bound training service
     */
    public TrainingService trainingService;

    /**
     * Parent activity hosting the training service connection
     */
    public TrainingServiceHost host;

    /** The sheet a training is picked from; app.dravovio.fragments.ClickHandler (case 3) dismisses it. */
    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public com.google.android.material.snackbar.Snackbar stepSnackbar;
    /**
     * Snackbar for showing no internet connection
     */
    public com.google.android.material.snackbar.Snackbar noInternetSnackbar;
    /**
     * Kept so showEmpty can test the existing snackbar before posting another.
     */
    public com.google.android.material.snackbar.Snackbar downloadFailedSnackbar;

    public Picasso picasso;
    public LocalBroadcastManager localBroadcastManager;
    public boolean lorviTroCall = false;
    public AnalyticsTracker analytics;
    /**
     * Set in onCreateView to the screen width less 8dp on each side, and used for every card's
     * width.
     */
    public int cardWidth;
    /**
     * Written by the insets listener from onCreateView and read by computeCardHeight; cards built
     * before insets arrive use 0.
     */
    public int topOffset;

    @Override
    public String getScreenName() {
        return "TrainingFragment";
    }

    @Override
    public final String getScreenName2() {
        return "TrainingFragment";
    }

    /**
     * Each host is kept only when the activity implements its interface, and both are cleared in
     * onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof TrainingServiceHost) {
            host = (TrainingServiceHost) context;
        }

        if (context instanceof FragmentAttachListener) {
            screenHost = (FragmentAttachListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is the activity's component extended with a ContinuationAdapter for this
        // fragment, and each dependency is pulled from its provider.
        ContinuationSubcomponentImpl componentPair = ((ActivityComponent) ActivityComponentFactory.from(getActivity()))
                .plus(new ContinuationAdapter(this));
        ActivityComponentImpl activityComponent = componentPair.activityComponent;
        eventTracker = activityComponent.programPresenterProvider.get();
        AppComponentImpl appComponent = componentPair.appComponent;
        localBroadcastManager = appComponent.localBroadcastManagerProvider.get();
        picasso = appComponent.picassoProvider.get();
        purchaseManager = activityComponent.purchaseManagerProvider.get();
        analytics = appComponent.analyticsProvider.get();

        // Arguments set by TrainingActivity are restored by the fragment manager after recreation,
        // so trainingId and lorviTroCall come back from here.
        if (getArguments() != null) {
            trainingId = getArguments().getString("trainingId");
            lorviTroCall = getArguments().getBoolean("lorviTroCall");
        }

        analytics.trackIdEvent("Training List Displayed");
    }

    @NonNull
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The view is attached before startDownload so the presenter's show callbacks can reach
        // this fragment.
        eventTracker.attachView(this);
        queueLayout = (QueueFrameLayout) g_2.d(inflater, R.layout.fragment_training, container, false, null).h;
        eventTracker.startDownload(trainingId);

        // Example: a 1080px screen at 3x density gives 1080 - 24 * 2 = 1032px per card.
        cardWidth = DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dp(8) * 2;

        ViewUtils.applyInsets(queueLayout, (root, insets) ->
                topOffset = insets.getSystemWindowInsetTop() + DEFAULT_OFFSET);

        return queueLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the connection's host list, and sets the list to null once it is empty so the
        // next onStart builds a fresh one.
        TrainingServiceConnection trainingServiceConnection = host.getTrainingServiceConnection();
        if (trainingServiceConnection.hosts != null) {
            trainingServiceConnection.hosts.remove(this);
            if (trainingServiceConnection.hosts.size() == 0) {
                trainingServiceConnection.hosts = null;
            }
        }
        host = null;
        if (trainingService != null) {
            // Drops the service's reference to this fragment before the fragment drops its own
            // reference to the service.
            trainingService.view = null;
            trainingService = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so the presenter holds this fragment only while
        // its view exists.
        eventTracker.detachView(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
        screenHost = null;
    }

    /**
     * Position 1 is the front card (scale 1, alpha 1, 75dp bottom margin), 2 is next (scale .96,
     * title .9, 35dp), and 3 is last (scale .92, alpha .8, 0dp). Any other value, 0 included,
     * keeps position 1 styling. With bottom gravity the front card sits highest and the cards
     * behind show beneath it.
     */
    public final void styleStepView(TrainingStepView stepView, int queuePosition) {
        float saturation = 1.0f;
        float bottomMargin = DisplayUtils.dp(75);
        float stepAlpha = 1f;
        float desaturatedStepAlpha = 1f;
        switch (queuePosition) {
            case 0:
            case 1:
                break;

            case 2:
                saturation = 0.96f;
                bottomMargin = DisplayUtils.dp(35);
                stepAlpha = 1f;
                desaturatedStepAlpha = .9f;
                break;

            case 3:
                saturation = .92f;
                bottomMargin = 0;
                stepAlpha = .8f;
                desaturatedStepAlpha = .8f;
                break;
        }

        stepView.setScaleX(saturation);
        stepView.setScaleY(saturation);
        stepView.setAlpha(stepAlpha);
        stepView.setStepTitleAlpha(desaturatedStepAlpha);
        stepView.setStepTitleScale(desaturatedStepAlpha);

        // Every card has the same width and height, so only scale, alpha and the bottom margin
        // tell the queue positions apart.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                cardWidth, computeCardHeight(), Gravity.CENTER | Gravity.BOTTOM);
        layoutParams.setMargins(0, 0, 0, (int) bottomMargin);
        stepView.setLayoutParams(layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();

        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only these two actions reach the receiver; its default branch logs anything else.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_NEXT_TRAINING_STEP");
        intentFilter.addAction("BROADCAST_TRAINING_COMPLETED");

        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Until both service and data exist, the fragment joins the connection's host list without
        // duplicates. If the connection already holds a service, it calls onServiceConnected
        // directly, since the connection's own callback may have come earlier.
        if (!isReadyToShow()) {
            TrainingServiceConnection trainingServiceConnection = host.getTrainingServiceConnection();
            if (trainingServiceConnection.hosts == null) {
                trainingServiceConnection.hosts = new ArrayList<>();
            }
            if (!trainingServiceConnection.hosts.contains(this)) {
                trainingServiceConnection.hosts.add(this);
            }

            TrainingService service = trainingServiceConnection.service;
            if (service != null) {
                onServiceConnected(service);
            }
        }
    }

    /**
     * Unlike showResume, this also hands the data to the service through applyTrainingData.
     */
    @Override
    public void showStart(ProgramModel trainingData) {
        this.trainingData = trainingData;
        startView.setTraining(trainingData.training);
        startView.showDownloadedButton();
        applyTrainingData(trainingData);
    }

    @Override
    public void showResume(ProgramModel trainingData) {
        this.trainingData = trainingData;
        startView.setTraining(trainingData.training);
        startView.showDownloadProgress();
    }

    /**
     * Example: the service holds training uid A and uid B arrives, so reset(true) runs before B
     * and its steps replace A. When the uid matches, the service state is kept and only the fields
     * are reassigned.
     */
    public final void applyTrainingData(@NonNull ProgramModel trainingData) {
        TrainingService service = trainingService;
        if (service == null) {
            // onServiceConnected applies the data once the service is bound.
            return;
        }
        Training training = trainingData.training;
        // another training was loaded in the service
        if (service.training != null && !training.getUid().equals(service.training.getUid())) {
            service.reset(true);
        }
        service.training = training;
        trainingService.trainingSteps = trainingData.steps;
        trainingService.lorviTroCall = lorviTroCall;
        trainingService.view = this;
    }

    /**
     * Reached from the connection or from onStart; the cards are drawn only if training data has
     * also arrived.
     */
    @Override
    public void onServiceConnected(@NonNull TrainingService service) {
        trainingService = service;
        if (isReadyToShow()) {
            populateStepViews();
        }
    }

    /**
     * Rebuilds the whole queue. With stepIndex -1 the start card fills position 1 and steps 0 and
     * 1 fill positions 2 and 3. With stepIndex 4 and 10 steps, steps 4, 5 and 6 fill positions 1
     * to 3. Indices at or past the step count are skipped, so the queue can be shorter near the
     * end.
     */
    public final void populateStepViews() {
        // Runs first so the service's trainingSteps is set before it is read when the step is
        // restored below.
        applyTrainingData(trainingData);

        queueLayout.removeAllViews();
        stepViews = new LinkedList<>();

        // show the start card while the training has not started
        if (trainingService.stepIndex == -1) {
            startView = new TrainingStartView(getActivity());
            startView.setOnTrainingActionListener(this);
            startView.init(trainingData.training, trainingData.totalDuration, trainingData.premium, trainingData.downloading, trainingData.habitEnabled, trainingData.downloadPercent, trainingData.sphereEnabled);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cardWidth, computeCardHeight(), Gravity.CENTER | Gravity.BOTTOM);
            layoutParams.setMargins(0, 0, 0, DisplayUtils.dp(75));
            startView.setLayoutParams(layoutParams);
            stepViews.add(startView);
            queueLayout.addView(startView);
        }

        int totalSteps = trainingData.steps.size();

        for (int stepIndex = stepViews.size(); stepIndex < 3; stepIndex++) {
            int index = trainingService.stepIndex + stepIndex;
            if (index < totalSteps) {
                int position = stepViews.size() + 1;
                TrainingStep trainingStep = trainingData.steps.get(index);
                TrainingStepView stepView = new TrainingStepView(getActivity());
                stepView.setImageLoader(picasso);
                stepView.setListener(this);
                stepView.bindTraining(trainingStep, trainingService.ducked, trainingData.steps, trainingData.training);
                styleStepView(stepView, position);
                stepViews.add(stepView);
                queueLayout.addView(stepView);
            }
        }

        // restore step index if necessary
        if (trainingService.stepIndex > -1 && trainingService.stepIndex < totalSteps) {
            trainingService.currentStep = trainingService.trainingSteps.get(trainingService.stepIndex);
            currentStepView = (TrainingStepView) stepViews.get(0);

            // update timer progress on card
            if (!currentStepView.training.isPauseStep()) {
                float currentProgress = 1.f - (trainingService.elapsedMillis * 1.f / trainingService.currentStep.getDuration().longValue());
                currentStepView.setProgress(currentProgress);
            }

            // update play/pause label
            currentStepView.setPauseResume(trainingService.playing);
        }
    }

    public final void close() {
        // Completed only when the training is DOWNLOADED, the service is bound and stepIndex is
        // the last index, for example 9 of 10 steps; both branches return RESULT_OK and differ
        // only in the "result" extra and the analytics event.
        boolean trainingCompleted = !(trainingData.training.getDownloadState() != DownloadState.DOWNLOADED || trainingService == null) && trainingService.stepIndex == trainingData.steps.size() - 1;
        if (trainingCompleted) {
            analytics.trackTrainingEvent(trainingData.training, false);
            ((TrainingActivity) requireActivity()).finishWithResult(Activity.RESULT_OK, true);
        } else {
            ((TrainingActivity) requireActivity()).finishWithResult(Activity.RESULT_OK, false);
        }
    }


    @Override
    public void showEmpty() {
        // The snackbar is indefinite, and its action with label
        // R.string.training_no_internet_button goes to ViewClickHandler with code 1.
        if (downloadFailedSnackbar == null || !downloadFailedSnackbar.d()) {
            downloadFailedSnackbar = Snackbar.make(queueLayout, getString(R.string.training_download_failed), Snackbar.LENGTH_INDEFINITE);
            downloadFailedSnackbar.l(ContextCompatHelper.getColor(getActivity(), R.color.lipstick));

            downloadFailedSnackbar
                    .setAction(R.string.training_no_internet_button, new ViewClickHandler(this, 1))
                    .g();
        }
    }

    /**
     * Both the bound service and the training data are needed, and the log names whichever one is
     * still missing.
     */
    public final boolean isReadyToShow() {
        if (trainingService == null) {
            Ln.i(TAG, "trainingService unavailable: waiting for `onServiceConnected` callback");
            return false;
        }
        if (trainingData == null) {
            Ln.i(TAG, "trainingService available & trainingData unavailable: waiting for `show(...)` callback");
            return false;
        }
        return true;
    }

    /**
     * Tracked with the flag true, unlike the completion paths, and then redrawn once the service
     * is also bound.
     */
    @Override
    public void showSummary(ProgramModel trainingData) {
        this.trainingData = trainingData;
        analytics.trackTrainingEvent(trainingData.training, true);
        if (isReadyToShow()) {
            populateStepViews();
        }
    }


    /**
     * Only stores the data; nothing is redrawn and the service is not updated.
     */
    @Override
    public void showProgram(ProgramModel trainingData) {
        this.trainingData = trainingData;
    }

    /**
     * Progress updates are dropped until populateStepViews has created the start card.
     */
    @Override
    public void showProgress(int progress) {
        if (startView != null) {
            startView.updateDownloadProgress(progress);
        }
    }

    /**
     * Falls back to the screen height while the layout is not yet measured. Example: 2000px,
     * dp(8)=24, dp(75)=225 at 3x, topOffset 72 gives 2000 - 24 - 225 - 72 = 1679px.
     */
    public final int computeCardHeight() {
        int height = queueLayout.getHeight();
        if (height <= 0) {
            Ln.i(TAG, "Cannot get root view height, fallback to default");
            height = DisplayUtils.getScreenHeight(getActivity());
        }
        return height - DisplayUtils.dp(8) - DisplayUtils.dp(75) - topOffset;
    }

    public final void updateInternetSnackbar() {
        // When online, the start card switches to progress and fetchProgram retries the download;
        // when offline, an indefinite no-internet snackbar is posted with its action routed
        // through ClickDispatcher code 4.
        if (ConnectivityChecker.isConnected(getActivity())) {
            if (noInternetSnackbar != null && noInternetSnackbar.d()) {
                noInternetSnackbar.b(3);
            }
            startView.showDownloadProgress();
            eventTracker.fetchProgram(trainingId);
        } else {
            if (noInternetSnackbar == null || !noInternetSnackbar.d()) {
                noInternetSnackbar = Snackbar.make(queueLayout, getString(R.string.card_internet_required_title), Snackbar.LENGTH_INDEFINITE);
                noInternetSnackbar.l(ContextCompatHelper.getColor(getActivity(), R.color.lipstick));

                noInternetSnackbar.setAction(R.string.training_no_internet_button, new ClickDispatcher(this, 4)).g();
            }
        }
    }

    /**
     * Implemented by TrainingActivity, whose connection is shared through onStart and onDestroy
     * above.
     */
    public interface TrainingServiceHost {

        @NonNull
        TrainingServiceConnection getTrainingServiceConnection();

        void startTrainingService();

    }
}
