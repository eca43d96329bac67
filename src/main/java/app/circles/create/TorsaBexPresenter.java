/*
 * Drives the circle setup wizard for a TorsaBexView. Its fields hold the wizard state: stepMode,
 * the configured step list, the selected step that advance walks through, a CircleDraft builder
 * filled by completed steps, and the circle id every save needs. View callbacks update that state,
 * call advance or onContinue, and start asynchronous work whose handlers (TorsaBexResultHandler,
 * CreatePostResultHandler, TorsaBexLoadHandler and others) call back into the presenter.
 * getStepList and getCircleId throw IllegalStateException until setStep has run, so most paths
 * need a step set up first.
 */
package app.circles.create;

import app.android.ResultMapper;
import app.android.TaskResultFunction;
import app.background2.DispatchCallable;
import app.camera.CallbackDispatcher;
import app.circles2.CirclesRepository;
import app.database.MiscUtils;
import app.dispatch5.ActionDispatcher;
import app.skill.DravoVioLookup;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.storage.UiStorage;
import app.task.Task2;
import circlemodel.CircleDraft;
import circlemodel.CircleSetupConfig;
import circlemodel.ListCircleSetupConfig;
import circles5.CirclePostInput;
import circles5.CreatePostUseCase;
import torsabex.TorsaBexSourceBundle;
import torsabex.TorsaBexWizardFlowMapper;
import torsabex.JourneyStore;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.util.RuntimeAssert;
import com.google.common.collect.a3_2;
import com.google.common.collect.j0_2;
import app.decoration.MixedActionDispatcher;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public final class TorsaBexPresenter extends BaseCirclePresenter {
    public final Feature feature;
    public final UiStorage circleStore;
    public final TorsaBexWizardFlowMapper cacheStore;
    public final TorsaBexSourceBundle inviteStore;
    public final JourneyStore journeyStore;
    public final CreatePostUseCase postRepository;
    public final CirclesRepository journeyService;
    public final DravoVioLookup storyStore;
    public final SyncDravoVioUseCase remoteConfig;
    /**
     * 2 is the default and is restored by setStep, while onCircleCreated sets 1. onContinue and
     * TorsaBexRenderAction branch on this value.
     */
    public int stepMode = 2;
    /**
     * The step last passed to setStep. In mode 2, onContinue reads it to decide whether the draft
     * is saved.
     */
    public Optional<CircleSetupConfig.TorsaBexStep> currentStep = Optional.empty();
    public Optional<CircleSetupConfig> config = Optional.empty();
    /**
     * The step on screen. advance moves it, and TorsaBexRenderAction type 0 draws nothing while it
     * is empty.
     */
    public Optional<CircleSetupConfig.TorsaBexStep> selectedStep = Optional.empty();
    /**
     * Collects edits from saveStepText: the image for ordinal 1 and the description for ordinal 2.
     * onContinue builds it and sends it with updateCircle when it has changes.
     */
    public final CircleDraft.Builder postDraft = new CircleDraft.Builder();
    public Optional<String> circleId = Optional.empty();
    /**
     * Prefill texts that TorsaBexRenderAction reads for COVER, DESCRIPTION and WELCOME_POST. The
     * description and welcome setters clear theirs, and saveStepText stores the welcome text.
     */
    public Optional<String> coverText = Optional.empty();
    public Optional<String> descriptionText = Optional.empty();
    public Optional<String> welcomePostText = Optional.empty();

    public TorsaBexPresenter(Feature feature, UiStorage circleStore, TorsaBexWizardFlowMapper cacheStore, TorsaBexSourceBundle inviteStore, JourneyStore journeyStore, CreatePostUseCase postRepository, CirclesRepository journeyService, DravoVioLookup storyStore, SyncDravoVioUseCase remoteConfig) {
        this.feature = feature;
        this.circleStore = circleStore;
        this.cacheStore = cacheStore;
        this.inviteStore = inviteStore;
        this.journeyStore = journeyStore;
        this.postRepository = postRepository;
        this.journeyService = journeyService;
        this.storyStore = storyStore;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onStart() {
        withView(new CallbackDispatcher(26));
        // The same string goes to the sync and to its success handler. On failure,
        // TorsaBexLoadHandler type 2 hides progress through ShowJourneyInviteAction.
        String test = "5tYIu6FIEY";
        remoteConfig.syncIfOutdated(test).subscribe(new CreatePostResultHandler(this, test, 1), new TorsaBexLoadHandler(this, 2));
    }

    @Override
    public final void onCoverSet(String cover, String item) {
        // The first argument becomes the circle id through setStep, and the second is kept as the
        // cover prefill. For example, onCoverSet("c1", "blue") sets circleId to c1 and coverText
        // to blue.
        coverText = Optional.of(item);
        setStep(CircleSetupConfig.TorsaBexStep.COVER, cover);
    }

    @Override
    public final void onDescriptionSet(String text) {
        String test = null;
        // test is always null, so the description prefill is cleared. The argument becomes the
        // circle id in setStep, not the description.
        descriptionText = Optional.ofNullable(test);
        setStep(CircleSetupConfig.TorsaBexStep.DESCRIPTION, text);
    }

    @Override
    public final void onWelcomePostSet(String text) {
        String test = null;
        // As with the description setter, the welcome prefill is cleared and the argument is used
        // as the circle id.
        welcomePostText = Optional.ofNullable(test);
        setStep(CircleSetupConfig.TorsaBexStep.WELCOME_POST, text);
    }

    @Override
    public final void onJourneyInvitationSet(String item) {
        // No prefill is kept for this step; the argument only becomes the circle id.
        setStep(CircleSetupConfig.TorsaBexStep.JOURNEY_INVITATION, item);

    }

    @Override
    public final void onCircleCreated(String generalName, String genreType) {
        // Mode 1 is set before the feature check, so a later onContinue takes the draft-save path
        // whatever the current step.
        stepMode = 1;
        // With the wizard feature off, creation stops after MixedActionDispatcher(16), and
        // stepMode stays 1.
        if (!feature.isEnabled("circle_setup_wizard")) {
            withView(new MixedActionDispatcher(16));
            return;
        }

        TorsaBexSourceBundle source = inviteStore;
        // The membership lookup for the first argument passes through CallbackDispatcher 17 and
        // TaskResultFunction 3 before ActionDispatcher 5 receives both strings. The error callback
        // is ReloadCircleIdAction, whose accept shows MixedActionDispatcher(18).
        source.coverMapper.getCircleMembership(generalName)
                .onSuccess(new app.callback.CallbackDispatcher(source, 17))
                .continueWith(new TaskResultFunction(3))
                .subscribe(new ActionDispatcher(5, this, generalName, genreType), new ReloadCircleIdAction(this));
    }

    @Override
    public final void onStepCompleted(CircleSetupConfig.TorsaBexStep step, String item) {
        int stepType = step.ordinal();
        // Ordinals 1 and 2 are the steps that saveStepText writes into the draft, as image and
        // description, and both need a non-null text.
        if (stepType == 2 || stepType == 1) {
            if (item == null) {
                // If crashInDebug returns, nothing is saved and the selection does not move, but
                // the last-step check below still runs.
                RuntimeAssert.crashInDebug("The description shouldn't be null here");
            } else {
                saveStepText(step, item);
                advance();
            }

        } else if (stepType == 3) {
            if (item == null) {
                RuntimeAssert.crashInDebug("The post text shouldn't be null here");
            } else {
                // The welcome text is stored for prefill and then posted to the circle's feed.
                // This branch returns early, so finishing is left to TorsaBexResultHandler type 1.
                saveStepText(step, item);
                String test = getCircleId();

                withView(new MixedActionDispatcher(17));
                CirclePostInput data = new CirclePostInput(test, item, null, null, false, null, null);
                // Post failures go to CreatePostResultHandler type 0, which separates a bad-words
                // rejection from other errors.
                postRepository.postToFeedOfJoinedCirclesOnly(data)
                        .whenComplete(new androidx.activity.j_2(this, 29))
                        .subscribe(new TorsaBexResultHandler(this, item, 1), new CreatePostResultHandler(this, item, 0));
            }
            return;

        } else if (stepType != 4) {
            // Any ordinal outside 1 to 4 only moves the selection, then falls through to the
            // last-step check.
            advance();
        } else {
            // Ordinal 4 runs its work in the background and returns. TorsaBexResultHandler type
            // 2 receives the Boolean and continues only if JOURNEY_INVITATION is last.
            String test = "5tYIu6FIEY";
            DispatchCallable task = new DispatchCallable(8, this, test);
            Task2.callInBackground(task).subscribe(new TorsaBexResultHandler(this, test, 2));
            return;
        }

        // the last step finishes the wizard
        List<CircleSetupConfig.TorsaBexStep> stepList = getStepList();
        int count = stepList.size();

        // Compares with the completed step, not the selected one. With steps [X, Y], completing Y
        // calls onContinue even though advance has just cleared the selection.
        if (stepList.get(count - 1) == step) {
            onContinue();
        }
    }

    @Override
    public final void onContinue() {
        int mode = stepMode;
        CircleSetupConfig.TorsaBexStep cover = CircleSetupConfig.TorsaBexStep.COVER;
        // Saving applies in mode 1, or in mode 2 when the single step was COVER or DESCRIPTION.
        // Any other mode 2 step only shows the circle id through TorsaBexRenderAction type 1.
        if (mode == 1 || (mode == 2 && currentStep.isPresent()
                && (currentStep.get() == cover || currentStep.get() == CircleSetupConfig.TorsaBexStep.DESCRIPTION))) {
            TorsaBexDraftHolder:
            {
                CircleDraft.Builder draft = postDraft;
                CircleDraft fct = draft.build();
                // An unchanged draft skips updateCircle. In single-step COVER mode the circle id
                // is shown again; otherwise the wizard finishes (nothing to save).
                if (!fct.hasChanges()) {
                    if (stepMode == 2 && currentStep.isPresent() && currentStep.get() == cover) {
                        withView(new TorsaBexLoadHandler(this, 0));
                    } else {
                        withView(new MixedActionDispatcher(16));
                    }
                } else {
                    withView(new CallbackDispatcher(25));
                    // On success, TorsaBexLoadHandler type 1 queues ReloadCircleIdAction to show
                    // the id. On failure, ShowJourneyInviteAction shows MultiCallback(26).
                    journeyService.updateCircle(fct, getCircleId())
                            .whenComplete(new androidx.activity.j_2(this, 29))
                            .subscribe(new TorsaBexLoadHandler(this, 1), new ShowJourneyInviteAction(this));
                }
            }
        } else {
            withView(new TorsaBexRenderAction(this, 1));
        }

    }

    public final void setStep(CircleSetupConfig.TorsaBexStep step, String type) {
        stepMode = 2;
        currentStep = Optional.of(step);
        // The string argument is stored as the circle id, which getCircleId and every save path
        // read.
        circleId = Optional.of(type);
        int listInit = j0_2.d;
        // Replaces the whole configuration with a one-step list, so this step is both first and
        // last in getStepList until another config is set.
        a3_2 steps = new a3_2<>(step);
        CircleSetupConfig post = new ListCircleSetupConfig(steps);
        config = Optional.of(post);

        if (step == CircleSetupConfig.TorsaBexStep.COVER) {
            UiStorage storage = circleStore;
            // For COVER, the cover setup flag for that circle id is turned off in UiStorage before
            // the selection moves.
            storage.setCircleCoverSetupEnabled(type, false);
        }

        // With a one-step list and no prior selection, this selects the step. If the prior
        // selection is this same step, or a step not in the list, the selection becomes empty and
        // nothing is drawn.
        advance();
    }

    @Override
    public final void onNext() {
        // Redraws the current selection without moving it.
        withView(new TorsaBexRenderAction(this, 0));
    }

    // moves the selection to the step after the selected one, or to the first step
    public final void advance() {
        try {
            List<CircleSetupConfig.TorsaBexStep> list = getStepList();
            CircleSetupConfig.TorsaBexStep p = null;
            if (!selectedStep.isPresent()) {
                p = list.get(0);
            } else {
                CircleSetupConfig.TorsaBexStep next = selectedStep.get();
                int index = list.indexOf(next);
                // A selected step missing from the list, or the last one, leaves p null, so the
                // selection is cleared. For example, with list [A, B, C], B selected gives C and C
                // selected gives empty.
                if (index != -1) {
                    int pos = index + 1;

                    int size = list.size();
                    if (pos < size) {
                        p = list.get(pos);
                    }
                }
            }

            selectedStep = Optional.ofNullable(p);
            withView(new TorsaBexRenderAction(this, 0));
        } catch (IllegalStateException e) {
            RuntimeAssert.crashInDebugAndLogWtf(e, "torsaBexWizardConfig==null");
        }
    }

    // steps used for the progress index
    public final List<CircleSetupConfig.TorsaBexStep> getSteps() {
        // Keeps list order. TorsaBexRenderAction takes both the i/n position and the count passed
        // to showStep from this list, so they can differ from getStepList's size.
        return (List) MiscUtils.filterStream(13, getStepList().stream()).collect(Collectors.toList());
    }

    // steps of the current config; throws when no config was set
    public final List<CircleSetupConfig.TorsaBexStep> getStepList() throws IllegalStateException {
        List<CircleSetupConfig.TorsaBexStep> list = null;
        Optional optional = config;

        // ResultMapper 18 turns the config into its step list. An empty config and a null mapping
        // result both end in the exception below.
        ResultMapper data = new ResultMapper(18);

        Optional optional2 = optional.map(data);

        list = (List<CircleSetupConfig.TorsaBexStep>) optional2.orElse(null);

        if (list == null) {
            String test = "torsaBexWizardConfig must be initialized before calling methods";
            IllegalStateException exception = new IllegalStateException(test);
            throw exception;
        }
        return list;
    }

    public final void saveStepText(CircleSetupConfig.TorsaBexStep type, String uid) {
        CircleDraft.Builder result = postDraft;
        int ordinal = type.ordinal();
        // Ordinal 1 goes into the draft image and may be null, ordinal 2 into the draft
        // description, and ordinal 3 only into the welcome prefill, not the draft. Any other
        // ordinal reaches crashInDebug.
        if (ordinal != 1) {
            switch (ordinal) {
                case 2:
                    result.description = Optional.of(uid);
                    break;
                case 3:
                    welcomePostText = Optional.of(uid);
                    break;
                default:
                    RuntimeAssert.crashInDebug("This method shouldn't be called for the step %s", type.toString());
                    break;
            }
        } else {
            result.image = Optional.ofNullable(uid);
        }
    }

    public final String getCircleId() throws IllegalStateException {
        Optional optional = circleId;

        // Throws instead of returning null, so onContinue, the render actions and the post path
        // stop before using an unset id.
        if (optional.isPresent()) {
            optional = circleId;
            String data = (String) optional.get();
            return data;

        } else {
            String test = "circleId must be initialized before calling methods";
            IllegalStateException ex = new IllegalStateException(test);
            throw ex;
        }

    }

}
