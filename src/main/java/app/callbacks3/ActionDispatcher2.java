/*
 * Runs many unrelated callbacks through one class: each instance keeps a caseId and two captured
 * objects, and each interface method switches on caseId to pick a body that casts those objects to
 * the types it needs. The caller must build the instance with the caseId and arguments that the
 * invoked method expects, or the casts fail when the method runs. The fields are final and set
 * only in the constructor, so an instance always runs the same branch. The default branch of
 * accept builds another instance with caseId 27 and gives it to the presenter as a view action,
 * which accept2 then handles. apply3 catches every throwable and passes it on unchanged through a
 * generic rethrow helper, so checked exceptions leave a signature that declares none.
 */
package app.callbacks3;

import app.task.Capture;

import android.util.Size;
import android.view.MenuItem;

import actions.AggregatedFeedPresenter;
import actions.CircleFeedPresenter;
import actions.CircleFeedView;
import actions.FeedView;
import app.analytics2.ViewStateMapper;
import app.async.PurchaseCallback;
import app.background2.DispatchCallable;
import app.backup.ActionDispatcher;
import app.camera.CallbackDispatcher;
import app.camera.CaptureBundle;
import app.camera.SurfaceWrapper;
import app.camera.impl.AppConstants;
import app.camera.impl.CameraInfoHolder;
import app.camera.impl.CaptureBundleHolder;
import app.camera.impl.CapturePipeline;
import app.camera.impl.ImageCaptureCallback;
import app.camera.impl.ImageCaptureResultCallback;
import app.camera.impl.ZoomRatioState;
import app.camera2.RotatingSurface;
import app.circle2.CircleConfig;
import torteno.TorteNoPresenter;
import torteno.TorteNoView;
import circles3.CachedCircle;
import app.circles.create.CreateCirclePresenter;
import app.circles.create.CreateCircleView;
import app.circles.create.FormMode;
import circlemodel.CircleDraft;
import app.circles2.CircleJoinMapper;
import app.circles2.CirclesRepositoryImpl;
import circles2.CircleRepository;
import circles2.CircleStore;
import circles2.ExcludeIdsPredicate;
import torsabex.TorsaBexChecks;
import torsabex.TorsaBexStateFactory;
import coaching3.CoachingItem;
import coaching2.GarviDexPresenter;
import coaching2.CoachingView;
import coaching2.SeriesErrorCallbacks;
import app.comparators.HabitScoreComparator;
import app.congrat.screen.CongratsScreenPresenter;
import app.congrat.screen.ScreenView;
import app.app.continuations.ApiTask;
import createpost.CreatePostView;
import app.executors.TaskExecutor;
import app.feeditems.Builder;
import mapper.RepresentativeMapper;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.flow.FlowBuilder.FlowFuture;
import app.flow.FlowBuilder;
import app.futureutils.CameraXInit;
import app.futureutils.ResultFuture;
import app.handlers.TaskHandler;
import app.listenable.CaptureFuture;
import app.listeners2.MappingFunction;
import app.solnezo.ManualSolneZoRepository;
import livesession.SolneZo;
import pledge.model.PledgeInfo;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.purchase.PlanListMapper;
import app.quirks.CameraQuirk;
import app.quirks.QuirkRegistry;
import app.function.Mapper;
import app.sync.SyncMode;
import app.task.Task2;
import app.threading.Threads;
import app.ui.misc.SolneZoSupplier;
import app.content4.ValueMapper;
import app.dorvoza.DorvoZaPresenter;
import app.dorvoza.DorvoZaView;
import circles.CircleCreateValueModel;

import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.app.ui.screen.skilllevel.content.ContentAudioFragment;
import co.sylavik.app.ui.views.ActionBarIconGlow;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.OnboardingStepAllJourneys;
import co.sylavik.shared.data.OnboardingStepCreateProfile;
import co.sylavik.shared.data.OnboardingStepJourneyPlan;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;
import co.sylavik.shared.feature.circles.mvp.createvalue.data.model.CircleCreateValueConfig;
import co.sylavik.shared.feature.common.feed.data.model.json.RepresentativeJson;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteManualSolneZoConfigJson;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

// Shared callback class; caseId selects which body each callback method runs.
public final class ActionDispatcher2
        implements FlowBuilder.FlowStep,
        Callback,
        OnBoardingActivity.PendingAction,
        ActionBarIconGlow.GlowListener,
        Mapper,
        ThrowingFunction,
        BasePresenter.ViewAction {
    /**
     * Chooses the branch inside whichever method is called. accept2 handles 18, 20 to 25 and 27;
     * attachCompleter handles 0, 2 and 3; accept handles 5, 14, 19 and 23; apply3 handles 12, 13,
     * 15, 16, 17 and 28; show handles 6, 7 and 8. Any other value runs that method's default
     * branch, and apply and selectMenuItem never read it.
     */
    public final int caseId;
    /**
     * First captured argument, the object each branch acts on or reads from; its runtime type must
     * match the cast in the chosen branch, or a ClassCastException is thrown when the method runs,
     * not at construction.
     */
    public final Object first;
    /**
     * Second captured argument, the data the branch applies; some branches never read it, such as
     * accept2 case 27, accept case 23 and apply3 case 28.
     */
    public final Object second;

    /**
     * Stores the three values without any check, so a wrong type or null only shows up when a
     * branch casts or uses it.
     */
    public ActionDispatcher2(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * Ignores caseId: first is read as the script name, second as the value to fall back to, and
     * the input must be a Throwable or the cast fails.
     */
    @Override
    public final Object apply(Object objectIn) {
        String scriptName = (String) first;
        String scriptValue = (String) second;
        Throwable error = (Throwable) objectIn;
        // getMessage may return null; String.format then prints the text null in that place
        // instead of failing.
        String localizedMessage = error.getMessage();
        Object[] formatArgs = {scriptName, localizedMessage};
        // %1s and %2s are width specifiers, not argument indexes, so the arguments fill the
        // placeholders in order, scriptName first and the message second.
        Ln.wtf("TransformScriptExecutor", error, String.format("Failed to execute transform scriptName=[%1s], error=[%2s]", formatArgs));
        // Returning second gives the caller that value in place of the failed transform's output,
        // so no exception leaves this method.
        return scriptValue;
    }

    /**
     * Each branch casts screen to the view type its presenter drives, then shows data captured at
     * construction; the screen must be of the type the case expects.
     */
    @Override
    public final void accept2(ScreenNamed screen) {
        int id = this.caseId;
        Object secondObject = this.second;
        Object firstObject = this.first;
        switch (id) {

            case 18:
                {
                    CongratsScreenPresenter presenter = (CongratsScreenPresenter) firstObject;
                    PledgeInfo pledgeInfo = (PledgeInfo) secondObject;
                    ScreenView confirmView = (ScreenView) screen;
                    // A null pledge takes the fallback path: the debug assertion is raised and the
                    // presenter gets a CallbackDispatcher(24) action, and no subtitle or message
                    // is shown.
                    if (pledgeInfo == null) {
                        RuntimeAssert.crashInDebug("DailyPledgeConfirm launched for a post that is not a Daily Pledge");
                        presenter.withView(new CallbackDispatcher(24));
                    } else {
                        confirmView.showSubtitle(pledgeInfo.getTitle());
                        confirmView.showMessage(pledgeInfo.getPledge());
                        // size() < 1 means no visible users: zero shows the empty state, while one
                        // or more hands the presenter an ActionDispatcher(pledgeInfo, 4) action
                        // instead, and the empty state is not shown.
                        if (pledgeInfo.getVisibleUsersPledged().size() < 1) {
                            confirmView.showEmptyState();
                        } else {
                            presenter.withView(new ActionDispatcher(pledgeInfo, 4));
                        }
                    }
                    return;
                }

            case 20:
                {
                    CreateCirclePresenter presenter = (CreateCirclePresenter) firstObject;
                    CircleDraft circleState = (CircleDraft) secondObject;
                    CreateCircleView circleView = (CreateCircleView) screen;
                    // In create mode, a name or description input, or a privacy other than
                    // PUBLIC (MappingFunction 20), that maps to true returns before hideLoading.
                    // The checks short-circuit, and an absent Optional counts as false.
                    if (presenter.mode.isCreate()) {
                        Boolean defaultValue = Boolean.FALSE;
                        boolean hasInput = ((Boolean) circleState.getName().map(new app.android.MappingFunction(10)).orElse(defaultValue)).booleanValue()
                                || ((Boolean) circleState.getDescription().map(new ValueMapper(13)).orElse(defaultValue)).booleanValue()
                                || ((Boolean) circleState.privacy.map(new MappingFunction(20)).orElse(defaultValue)).booleanValue();
                        if (hasInput) {
                            circleView.showDeleteError();
                            return;
                        }
                    }
                    FormMode mode = presenter.mode;
                    // getClass() is called only to force a NullPointerException when mode is null,
                    // before the EDIT comparison.
                    mode.getClass();
                    boolean isEdit = mode == FormMode.EDIT;
                    if (isEdit) {
                        CircleConfig form = presenter.form;
                        // The validator is not used otherwise in this branch; this line only
                        // throws when it is null.
                        presenter.validator.getClass();
                        // In edit mode, a draft that changes the circle returns after showSaveError.
                        // hideLoading runs only when neither early return fires.
                        if (TorsaBexStateFactory.create(form, circleState).hasChanges()) {
                            circleView.showSaveError();
                            return;
                        }
                    }
                    // Reached in create mode with no input, in edit mode with no changes, or in a
                    // mode that is neither.
                    circleView.hideLoading();
                    return;
                }

            case 21:
                {
                    DorvoZaPresenter presenter = (DorvoZaPresenter) firstObject;
                    CircleCreateValueConfig config = (CircleCreateValueConfig) secondObject;
                    DorvoZaView valueView = (DorvoZaView) screen;
                    // Each proposition is mapped by MappingFunction(22) and collected in stream
                    // order, so the copies keep the config's order, and an empty proposition list
                    // gives an empty list.
                    List propositionCopies = (List) config.getCircleProposition().stream()
                            .map(new MappingFunction(22))
                            .collect(Collectors.toList());
                    String image = config.getImage();
                    // Title, description and CTA pass through presenter.navigator.format before
                    // display; the image and the bottom-CTA flag are used as the config gives
                    // them.
                    String format = presenter.navigator.format(config.getTitle());
                    String format2 = presenter.navigator.format(config.getDescription());
                    boolean bottomCtaEnabled = config.isBottomCtaEnabled();
                    String format3 = presenter.navigator.format(config.getCta());
                    // Argument order matters: image, title, description, CTA text, propositions,
                    // then the flag; swapping the three formatted strings would still compile but
                    // fill the wrong slots.
                    CircleCreateValueModel model = new CircleCreateValueModel(image, format, format2, format3, propositionCopies, bottomCtaEnabled);
                    valueView.showAction(model);
                    return;
                }

            case 22:
                {
                    AggregatedFeedPresenter presenter = (AggregatedFeedPresenter) firstObject;
                    List entries = (List) secondObject;
                    FeedView feedView = (FeedView) screen;
                    // Passes false for the refresh flag, so showFeedItems receives these entries
                    // as a non-refresh update.
                    boolean isRefresh = false;
                    presenter.showFeedItems(feedView, entries, isRefresh);
                    return;
                }

            case 23:
                {
                    CircleFeedPresenter presenter = (CircleFeedPresenter) firstObject;
                    Optional builderOpt = (Optional) secondObject;
                    CircleFeedView circleFeedView = (CircleFeedView) screen;
                    // The composer template is shown only for a present builder that
                    // still needs setup (TorsaBexChecks). An empty Optional or a refused builder falls
                    // through to onFeedRefreshed.
                    if (builderOpt.isPresent()) {
                        Builder builder = (Builder) builderOpt.get();
                        // getClass() only forces a NullPointerException when feedSorting is null;
                        // the check below does not use it.
                        presenter.feedSorting.getClass();
                        boolean isAllowed = TorsaBexChecks.needsSetup(builder);
                        if (isAllowed) {
                            // get() is called again on the same Optional, so it returns the
                            // builder that was just checked.
                            circleFeedView.showComposerTemplate((Builder) builderOpt.get());
                            return;
                        }
                    }
                    circleFeedView.onFeedRefreshed();
                    return;
                }

            case 24:
                {
                    TorteNoPresenter presenter = (TorteNoPresenter) firstObject;
                    List circles = (List) secondObject;
                    TorteNoView onboardingView = (TorteNoView) screen;
                    // The circles are shown first on every path, before the joined-state and
                    // progress calls.
                    onboardingView.showCircles(circles);
                    HashSet joined = presenter.joinedCircles;
                    int joinedCount = joined.size();
                    int maxCircles = presenter.maxCircles;
                    // Example with maxCircles 3: three joined circles show the all-joined state,
                    // two show the empty state and report progress as 2 of 3. The set is read
                    // again below but not changed in between.
                    if (joinedCount >= maxCircles) {
                        onboardingView.showAllCirclesJoined();
                    } else {
                        onboardingView.showEmptyState();
                    }
                    int i = presenter.maxCircles;
                    int circleCount = joined.size();
                    onboardingView.showProgress(circleCount, i);
                    // Primary feeds load only when maxCircles is 0 and the list is empty; since
                    // any size is at least 0, this path has already shown the all-joined state and
                    // progress with a maximum of 0.
                    if (presenter.maxCircles == 0 && circles.isEmpty()) {
                        presenter.loadPrimaryFeeds();
                    }
                    return;
                }

            case 25:
                {
                    GarviDexPresenter presenter = (GarviDexPresenter) firstObject;
                    GarviDexEntry entry = (GarviDexEntry) secondObject;
                    CoachingView coachingView = (CoachingView) screen;
                    // Entries from another series are skipped. equals is called on the entry's id,
                    // so a null entry id throws, while a null seriesId only makes the match fail.
                    boolean sameSeries = entry.getGarviDexId().equals(presenter.seriesId);
                    if (sameSeries) {
                        // The position is read as an Integer and unboxed, so a missing position
                        // throws NullPointerException. Position 1 opens the unlock dialog and then
                        // still builds the item; any other position only builds it.
                        Integer entryPosition = entry.get(GarviDexEntry.positionProperty);
                        boolean isFirstEntry = entryPosition.intValue() == 1;
                        if (isFirstEntry) {
                            coachingView.showUnlockDialog();
                        }
                        // The built item is shown on the view, as GarviDexPresenter shows its
                        // built entries.
                        presenter.buildEntryItem(entry, null, true).subscribe(new SeriesErrorCallbacks(presenter, 4));
                    }
                    return;
                }

            case 27:
                {
                    // Built by the default branch of accept, which stores the Optional as first
                    // and the position as second; only the Optional is read here, and an empty one
                    // shows nothing.
                    Optional loadEntry = (Optional) firstObject;
                    CoachingView view = (CoachingView) screen;
                    boolean isPresent = loadEntry.isPresent();
                    if (isPresent) {
                        CoachingItem entry = (CoachingItem) loadEntry.get();
                        view.showEntry(entry);
                    }
                    return;
                }

            default: {
                // Default for any caseId not listed above. A present dynamic link wins and nothing
                // else is checked; inviteCircleId is examined only when the Optional is empty.
                Optional dynamicLink = (Optional) firstObject;
                String inviteCircleId = (String) secondObject;
                CreatePostView postView = (CreatePostView) screen;
                boolean dynamicLinkPresent = dynamicLink.isPresent();
                if (dynamicLinkPresent) {
                    String link = (String) dynamicLink.get();
                    postView.showDynamicLink(link);
                    return;
                }
                // Two checks on inviteCircleId decide the outcome: when the first is false nothing
                // is shown; when it is true, the second picks showTitle when true and
                // showFeedError when false, each given the id.
                boolean inviteCircleNotBlank = androidx.compose.ui.platform.b2_2.t0(inviteCircleId);
                if (inviteCircleNotBlank) {
                    boolean permissionRequired = androidx.compose.ui.platform.b2_2.z0(inviteCircleId);
                    if (permissionRequired) {
                        postView.showTitle(inviteCircleId);
                        return;
                    } else {
                        postView.showFeedError(inviteCircleId);
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Each branch hands flowInput to the component it sets up and returns a label string naming
     * the operation; the label is returned at once, whatever the outcome of the work started here.
     */
    @Override
    public final String attachCompleter(FlowBuilder.FlowInput flowInput) {
        switch (this.caseId) {

            case 0:
                {
                    ZoomController controller = (ZoomController) this.first;
                    ZoomRatioState zoomRatioState = (ZoomRatioState) this.second;
                    // getClass() forces a NullPointerException for a null controller before the
                    // command is built.
                    controller.getClass();
                    // RefreshDayCommand(1, ...) carries the controller, flowInput and the
                    // requested zoom state to controller.executor; this method does not wait for
                    // it before returning the label.
                    RefreshDayCommand command = new RefreshDayCommand(1, controller, flowInput, zoomRatioState);
                    controller.executor.execute(command);
                    return "setZoomRatio";
                }

            case 2:
                {
                    AppConstants appConstants = (AppConstants) this.first;
                    AppConstants.CaptureSettings captureSettings = (AppConstants.CaptureSettings) this.second;
                    // The callback for flowInput is registered with the main thread's executor
                    // before the session config is updated and before any capture request is
                    // built.
                    appConstants.listeners.add(new ImageCaptureCallback(flowInput, 0), Threads.main());
                    appConstants.updateSessionConfig();
                    // Collects one built request per capture stage; it is passed to process only
                    // when every check below passes.
                    ArrayList arrayList = new ArrayList();
                    CaptureFuture captureFuture;
                    String str;
                    // Two paths: with a pipeline, multi-stage bundles are allowed up to
                    // maxCaptureStages when a captureProcessor exists; without a pipeline, a
                    // bundle may hold at most one stage.
                    if (appConstants.pipeline != null) {
                        CaptureBundle captureBundle = (CaptureBundle) appConstants.getCaptureBundle(CaptureBundleHolder.create());
                        List list = ((CaptureBundleHolder.Bundle) captureBundle).stages;
                        // Each rejection becomes a failed future rather than a thrown exception,
                        // so it goes through the same result handling below as a real capture.
                        if (list == null) {
                            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            captureFuture = new ResultFuture.Failed(illegalArgumentException);
                        } else {
                            IllegalArgumentException illegalArgumentException2;
                            // Example: two stages with no captureProcessor fail here; with a
                            // processor and maxCaptureStages 2, three stages fail at the next
                            // check while two pass.
                            if ((appConstants.captureProcessor == null) && (list.size() > 1)) {
                                illegalArgumentException2 = new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.");
                                captureFuture = new ResultFuture.Failed(illegalArgumentException2);
                            } else {
                                int listSize = list.size();
                                int maxCaptureStages = appConstants.maxCaptureStages;
                                if (listSize > maxCaptureStages) {
                                    illegalArgumentException2 = new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size");
                                    captureFuture = new ResultFuture.Failed(illegalArgumentException2);
                                } else {
                                    CapturePipeline pipeline = appConstants.pipeline;
                                    // The bundle is given to the pipeline before its executor and
                                    // listener are set and before any request is built.
                                    pipeline.setCaptureBundle(captureBundle);
                                    CapturePipeline pipeline2 = appConstants.pipeline;
                                    TaskExecutor executor = Threads.io();
                                    CaptureCallback callback = new CaptureCallback(captureSettings, 2);
                                    Object lock = pipeline2.lock;
                                    // The executor and listener are written together under the
                                    // pipeline's lock, so code reading them under that lock never
                                    // sees one updated without the other.
                                    synchronized (lock) {
                                        pipeline2.callbackExecutor = executor;
                                        pipeline2.listener = callback;
                                    }
                                    // When the pipeline has a tag key, each request built below
                                    // records its stage's id under that key; a null key adds no
                                    // tag.
                                    str = appConstants.pipeline.tagBundleKey;
                                    // Each request is built from baseConfig, the session's capture
                                    // callbacks and the surface, then the stage's own settings and
                                    // defaultConfig, in that order, and is added to the list in
                                    // stage order.
                                    for (androidx.camera.core.impl.e_2 captureStage : ((CaptureBundleHolder.Bundle) captureBundle).stages) {
                                        androidx.camera.core.impl.d_2.a_2 builder = new androidx.camera.core.impl.d_2.a_2();
                                        androidx.camera.core.impl.d_2 captureConfig = appConstants.baseConfig;
                                        builder.c = captureConfig.c;
                                        builder.c(captureConfig.b);
                                        // The callbacks list is wrapped as an unmodifiable view
                                        // before being handed to the builder, so the builder
                                        // cannot change the shared list through it.
                                        List unmodifiableList = Collections.unmodifiableList(appConstants.settingsHolder.cameraCaptureCallbacks);
                                        builder.a(unmodifiableList);
                                        SurfaceWrapper surfaceWrapper = appConstants.surface;
                                        builder.a.add(surfaceWrapper);
                                        // When getFormat() returns 256, the quality setting is
                                        // always written, while rotation is written only when the
                                        // quirk registry has no CameraQuirk entry.
                                        boolean needsExifRotation = appConstants.getFormat() == 256;
                                        if (needsExifRotation) {
                                            AppConstants.QUIRKS.getClass();
                                            CameraQuirk imageQuality = QuirkRegistry.instance.get(CameraQuirk.class);
                                            boolean noImageQuality = imageQuality == null;
                                            if (noImageQuality) {
                                                builder.b.H(androidx.camera.core.impl.d_2.h, captureSettings.rotationDegrees);
                                            }
                                            builder.b.H(androidx.camera.core.impl.d_2.i, captureSettings.jpegQuality);
                                        }
                                        builder.c(captureStage.a().b);
                                        boolean hasTagBundleKey = str != null;
                                        if (hasTagBundleKey) {
                                            builder.f.a.put(str, captureStage.getId());
                                        }
                                        builder.b(appConstants.defaultConfig);
                                        arrayList.add(builder.d());
                                    }
                                    // All built requests go to process in one call, which yields
                                    // the future handed to the result callback below.
                                    captureFuture = appConstants.process(arrayList);
                                }
                            }
                        }
                    } else {
                        // Same bundle read as the pipeline path, but without a processor only zero
                        // or one stage is accepted.
                        CaptureBundle captureBundle = (CaptureBundle) appConstants.getCaptureBundle(CaptureBundleHolder.create());
                        List list = ((CaptureBundleHolder.Bundle) captureBundle).stages;
                        if (list == null) {
                            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            captureFuture = new ResultFuture.Failed(illegalArgumentException);
                        } else if (list.size() > 1) {
                            IllegalArgumentException illegalArgumentException3 = new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.");
                            captureFuture = new ResultFuture.Failed(illegalArgumentException3);
                        } else {
                            str = null;
                            for (androidx.camera.core.impl.e_2 captureStage : ((CaptureBundleHolder.Bundle) captureBundle).stages) {
                                androidx.camera.core.impl.d_2.a_2 builder = new androidx.camera.core.impl.d_2.a_2();
                                androidx.camera.core.impl.d_2 captureConfig = appConstants.baseConfig;
                                builder.c = captureConfig.c;
                                builder.c(captureConfig.b);
                                List unmodifiableList = Collections.unmodifiableList(appConstants.settingsHolder.cameraCaptureCallbacks);
                                builder.a(unmodifiableList);
                                SurfaceWrapper surfaceWrapper = appConstants.surface;
                                builder.a.add(surfaceWrapper);
                                boolean needsExifRotation = appConstants.getFormat() == 256;
                                if (needsExifRotation) {
                                    AppConstants.QUIRKS.getClass();
                                    CameraQuirk imageQuality = QuirkRegistry.instance.get(CameraQuirk.class);
                                    boolean noImageQuality = imageQuality == null;
                                    if (noImageQuality) {
                                        builder.b.H(androidx.camera.core.impl.d_2.h, captureSettings.rotationDegrees);
                                    }
                                    builder.b.H(androidx.camera.core.impl.d_2.i, captureSettings.jpegQuality);
                                }
                                builder.c(captureStage.a().b);
                                boolean hasTagBundleKey = str != null;
                                if (hasTagBundleKey) {
                                    captureStage.getId();
                                    builder.f.a.put(str, 0);
                                }
                                builder.b(appConstants.defaultConfig);
                                arrayList.add(builder.d());
                            }
                            captureFuture = appConstants.process(arrayList);
                        }
                    }
                    // The capture future, this result callback for flowInput and
                    // appConstants.executor are passed together; failed futures from the checks
                    // above go through the same call, so no path skips it.
                    ImageCaptureResultCallback resultCallback = new ImageCaptureResultCallback(appConstants, flowInput);
                    f0.f_2.a(captureFuture, resultCallback, appConstants.executor);
                    androidx.activity.b_2 listenerTask = new androidx.activity.b_2(captureFuture, 9);
                    TaskExecutor executor2 = Threads.io();
                    FlowFuture pendingFuture = flowInput.future;
                    // The task built from captureFuture is registered on flowInput's own future
                    // with the io executor only when that future exists; with a null future
                    // nothing is registered.
                    if (pendingFuture != null) {
                        pendingFuture.addListener(listenerTask, executor2);
                    }
                    return "takePictureInternal";
                }

            case 3:
                {
                    RotatingSurface rotatingSurface = (RotatingSurface) this.first;
                    Size size = (Size) this.second;
                    // The completer is stored on the surface, replacing any earlier one, before
                    // the label is built.
                    rotatingSurface.surfaceCompleter = flowInput;
                    int identity = rotatingSurface.hashCode();
                    // Example: a 640x480 size gives a label starting SettableFuture size: 640x480,
                    // followed by the surface's hashCode.
                    return "SettableFuture size: " + size + " hashCode: " + identity;
                }

            default:
                {
                    // Any caseId other than 0, 2 and 3 runs this branch.
                    androidx.camera.lifecycle.d_2 provider = (androidx.camera.lifecycle.d_2) this.first;
                    CameraInfoHolder cameraInfoHolder = (CameraInfoHolder) this.second;
                    // The chain is set up while holding the monitor of provider.a, so it does not
                    // interleave with other code synchronized on that object; the label is
                    // returned from inside the block.
                    synchronized (provider.a) {
                        // The transform with WrappedSurface(cameraInfoHolder, 1) runs on the io
                        // executor, and a completion object built from cameraInfoHolder and
                        // flowInput is passed with the same executor.
                        f0.f_2.a(CameraXInit.from(provider.c).transform(new WrappedSurface(cameraInfoHolder, 1), Threads.io()),
                                new androidx.camera.lifecycle.c_2(cameraInfoHolder, flowInput), Threads.io());
                        return "ProcessCameraProvider-initializeCameraX";
                    }
                }
        }
    }

    /**
     * Forwards the captured menu item to the captured fragment's onOptionsItemSelected and
     * discards its boolean result; caseId is not read.
     */
    @Override
    public final void selectMenuItem() {
        ContentAudioFragment contentAudioFragment = (ContentAudioFragment) this.first;
        MenuItem menuItemPosition = (MenuItem) this.second;
        int i = ContentAudioFragment.HEADER_OFFSET;
        contentAudioFragment.onOptionsItemSelected(menuItemPosition);
    }

    /**
     * Handles cases 5, 14, 19 and 23, and any other caseId builds a case-27 view action.
     */
    @Override
    public final void accept(Object object) {
        // Each case casts object to the type it needs; cases 14 and 23 never use its value.
        int id = this.caseId;
        Object secondParam = this.second;
        Object firstParam = this.first;
        switch (id) {

            case 5:
                {
                    PurchaseCallback purchaseCallback = (PurchaseCallback) firstParam;
                    AndroidPurchaseManager purchaseManager = (AndroidPurchaseManager) secondParam;
                    Exception exception = (Exception) object;
                    // With no callback, the error is dropped. The reported online flag comes from
                    // isNetworkAvailable(), not from the exception passed in.
                    if (purchaseCallback != null) {
                        // The first argument is always false here, and the second reflects network
                        // availability at the moment this runs.
                        purchaseCallback.onError(false, purchaseManager.androidBilling.isNetworkAvailable());
                    }
                    return;
                }

            case 14:
                {
                    CirclesRepositoryImpl circlesRepositoryImpl = (CirclesRepositoryImpl) firstParam;
                    String circleId = (String) secondParam;
                    GarviDexModel data = (GarviDexModel) object;
                    CircleStore joinStore = circlesRepositoryImpl.joinStore;
                    // Cleanup for one circle id, in order: the index entry, the cached row in
                    // the remote store, the local cache entry, then the feed store entry.
                    joinStore.index.remove(circleId);
                    // Rows are matched where CIRCLE_ID equals circleId, so every cached row for
                    // that circle is deleted, not only one.
                    md0.c_2 itemKey = CachedCircle.CIRCLE_ID.eq(circleId);
                    joinStore.remoteStore.deleteWhere(CachedCircle.class, itemKey);
                    circlesRepositoryImpl.localStore.evictCircles(circleId);
                    circlesRepositoryImpl.feedStore.removeCircle(circleId);
                    return;
                }

            case 19:
                {
                    CongratsScreenPresenter confirmPresenter = (CongratsScreenPresenter) firstParam;
                    String circleId = (String) secondParam;
                    Exception exception = (Exception) object;
                    // The exception is not passed to the log; only the circle id fills the %s
                    // placeholder.
                    String contentDescription = "Trying to launch Daily Pledge for circle with ID: %s, but no such circle in config";
                    Object[] contentId = {circleId};
                    Ln.wtf("DailyPledgeConfirmPresenter", contentDescription, contentId);
                    // Falls back to the same CallbackDispatcher(24) action that accept2 case 18
                    // uses for a missing pledge.
                    confirmPresenter.withView(new CallbackDispatcher(24));
                    return;
                }

            case 23:
                {
                    // GarviDexPresenter.preloadEntry: the entry is queued with the presenter as its
                    // listener; the queue's head starts downloading (factories2.DispatchCallable 16,
                    // which a finished download runs again for the next one).
                    GarviDexPresenter presenter = (GarviDexPresenter) firstParam;
                    // Starts the work with the presenter's coachingManager and returns without
                    // waiting for it.
                    Task2.callInBackground(new app.factories2.DispatchCallable(presenter.coachingManager, 16));
                    return;
                }

            default:
                {
                    GarviDexPresenter presenter = (GarviDexPresenter) firstParam;
                    Integer position = (Integer) secondParam;
                    Optional value = (Optional) object;
                    // The Optional and the position become a caseId 27 instance handed to the
                    // presenter; when run as a view action, its accept2 case 27 shows the entry
                    // only if the Optional is present.
                    ActionDispatcher2 callback = new ActionDispatcher2(27, value, position);
                    presenter.withView(callback);
                    return;
                }
        }
    }

    /**
     * Each case casts the input to the type it maps; any throwable from a branch, checked or not,
     * leaves unchanged through the catch at the end.
     */
    @Override
    public final Object apply3(Object objectIn) {
        try {
            int id = this.caseId;
            Object secondParam = this.second;
            Object firstParam = this.first;
            switch (id) {

                case 12:
                    {
                        ManualSolneZoRepository challengeRepository = (ManualSolneZoRepository) firstParam;
                        String solneZoId = (String) secondParam;
                        RemoteManualSolneZoConfigJson remoteConfig = (RemoteManualSolneZoConfigJson) objectIn;
                        SyncMode forceUpdate = SyncMode.FORCE_UPDATE;
                        // The remote config is written with FORCE_UPDATE before the lookup, so
                        // findSolneZo sees the stored data; if the id is still absent, orElseThrow
                        // throws what SolneZoSupplier(1, ...) supplies, and the catch rethrows it
                        // unchanged.
                        challengeRepository.dataStore.update(remoteConfig, forceUpdate, null);
                        Optional existing = challengeRepository.findSolneZo(solneZoId);
                        SolneZoSupplier errorSupplier = new SolneZoSupplier(1, challengeRepository, solneZoId);
                        SolneZo updatedChallenge = (SolneZo) existing.orElseThrow(errorSupplier);
                        return updatedChallenge;
                    }

                case 13:
                    {
                        CircleRepository circleRepository = (CircleRepository) firstParam;
                        List joinedId = (List) secondParam;
                        List remoteCircles = (List) objectIn;
                        CircleJoinMapper joinCircleMapper = circleRepository.mapper;
                        // getClass() only forces a NullPointerException when the repository has no
                        // mapper.
                        joinCircleMapper.getClass();
                        ArrayList cachedCircles = new ArrayList();
                        // Each remote entry becomes a CircleConfig with locked false, the member
                        // and public flags true, and the user-circle flag true only for type
                        // USER_CIRCLE.
                        for (CircleEntryBackendJson jsonBaseCircles : (List<CircleEntryBackendJson>) remoteCircles) {
                            try {
                                String circleId = jsonBaseCircles.getId();
                                String displayName = jsonBaseCircles.displayName;
                                String description = jsonBaseCircles.description;
                                String chooseDefaultName = joinCircleMapper.chooseDefaultName(jsonBaseCircles.coverPhotoUrl, jsonBaseCircles.getId());
                                CircleEntryBackendJson.CircleType type = jsonBaseCircles.type;
                                CircleEntryBackendJson.CircleType userCircle = CircleEntryBackendJson.CircleType.USER_CIRCLE;
                                boolean isUserCircle = userCircle == type;
                                boolean locked = false;
                                boolean userInCircle = true;
                                boolean publicCircle = true;
                                CircleConfig jsonOfBaseCircle = CircleConfig.createCircleConfig(circleId, displayName, description, chooseDefaultName,
                                        null, joinCircleMapper.source.getLocale(), null, locked, userInCircle, publicCircle, false, isUserCircle,
                                        0, jsonBaseCircles.adminUsers);
                                cachedCircles.add(jsonOfBaseCircle);
                            } catch (DomainValidationException e) {
                                String circleId = jsonBaseCircles.getId();
                                String msg = "Cannot map remote circle model: " + circleId;
                                Ln.e("CirclesMapper", e, msg);
                            }
                        }
                        // Remote configs come first, then those mapped from joinedId; the two
                        // lists are appended without removing duplicates.
                        ArrayList cachedCirclesFiltered = circleRepository.mapToCircles(joinedId);
                        ArrayList<CircleConfig> mergedCircles = new ArrayList<>();
                        mergedCircles.addAll((List) cachedCircles);
                        mergedCircles.addAll(cachedCirclesFiltered);
                        return mergedCircles;
                    }

                case 15:
                    {
                        CirclesRepositoryImpl circlesRepositoryImpl = (CirclesRepositoryImpl) firstParam;
                        Collection circleIds = (Collection) secondParam;
                        List ignoredCircles = (List) objectIn;
                        // throw null throws a NullPointerException, so a null repository fails
                        // here before any work.
                        if (circlesRepositoryImpl == null) {
                            throw null;
                        }
                        // The ids of circles already in the input list are gathered into a Set;
                        // missingIds then keeps the requested ids that ExcludeIdsPredicate accepts
                        // for that set, with duplicates collapsed.
                        Set ignoredIds = (Set) ignoredCircles.stream()
                                .map(new MappingFunction(16))
                                .collect(Collectors.toSet());
                        ExcludeIdsPredicate filterPredicate = new ExcludeIdsPredicate(ignoredIds, 1);
                        Set missingIds = (Set) circleIds.stream()
                                .filter(filterPredicate)
                                .collect(Collectors.toSet());
                        boolean noneMissing = missingIds.isEmpty();
                        // With nothing missing, the input list is returned as an already finished
                        // task and no fetch starts.
                        if (noneMissing) {
                            return Task2.forResult(ignoredCircles);
                        }
                        boolean remotePreferred = circlesRepositoryImpl.isCirclesDisabled();
                        Task2 fetchMissing;
                        // When isCirclesDisabled() returns true, the fetch becomes an empty
                        // result, so the merge below adds nothing to the input list.
                        if (remotePreferred) {
                            List<CircleConfig> emptyList = Collections.emptyList();
                            fetchMissing = Task2.forResult(emptyList);
                        } else {
                            CircleRepository cacheRepository = circlesRepositoryImpl.localStore;
                            Task2 mappedLocal;
                            // Here the cache lock is only taken while the repository lock is held,
                            // so the two are always acquired in that order in this method.
                            synchronized (cacheRepository) {
                                // The cache key is the missing ids sorted with HabitScoreComparator(5)
                                // and joined by ';'. Sorting makes an equal set give the same key
                                // whatever the Set's iteration order, e.g. two ids x and y give
                                // "x;y" in the comparator's order.
                                String key = (String) missingIds.stream()
                                        .sorted(new HabitScoreComparator(5))
                                        .collect(Collectors.joining(";"));
                                Task2 cachedTask = null;
                                // Reuse a pending fetch for the same ids; drop finished or cancelled ones.
                                synchronized (cacheRepository.cache) {
                                    Task2 existingTask = (Task2) cacheRepository.cache.get(key);
                                    // Example: a second request for the same ids while the first
                                    // fetch is still running gets that same task; once it has
                                    // completed or been cancelled, its entry is evicted and a new
                                    // fetch is started and stored.
                                    if (existingTask != null && !existingTask.isCompleted() && !existingTask.isCancelled()) {
                                        cachedTask = existingTask;
                                    } else {
                                        cacheRepository.cache.evict(key);
                                    }
                                }
                                if (cachedTask == null) {
                                    // DispatchCallable(7, ...) loads the missing ids with
                                    // FetchCirclesContinuation(17, ...) attached through onError,
                                    // and the task is cached under the key before any caller
                                    // continuation is added.
                                    cachedTask = Task2.call(new DispatchCallable(7, cacheRepository, missingIds))
                                            .onError(new FetchCirclesContinuation(17, cacheRepository, missingIds));
                                    synchronized (cacheRepository.cache) {
                                        cacheRepository.cache.put(key, cachedTask);
                                    }
                                }
                                // TaskHandler(13) and then ApiTask(5) are chained on the possibly
                                // shared task, so each caller gets its own continuation while the
                                // fetch task itself is reused.
                                TaskHandler transformMissing = new TaskHandler(cacheRepository, 13);
                                mappedLocal = cachedTask.continueWithTask(transformMissing);
                            }
                            ApiTask resultMapper = new ApiTask(5);
                            fetchMissing = mappedLocal.continueWith(resultMapper);
                        }
                        // The fetched result, empty or not, is combined with the input list
                        // through PlanListMapper(ignoredCircles, 1), and that chained task is what
                        // the caller receives.
                        PlanListMapper planListCallback = new PlanListMapper(ignoredCircles, 1);
                        Task2 mergedTask = fetchMissing.onSuccessTask(planListCallback);
                        return mergedTask;
                    }

                case 16:
                    {
                        CirclesRepositoryImpl circlesRepositoryImpl = (CirclesRepositoryImpl) firstParam;
                        Collection circleIds = (List) secondParam;
                        List ignoredCircles = (List) objectIn;
                        // Same null check as case 15: throw null fails with a NullPointerException
                        // before any id is mapped.
                        if (circlesRepositoryImpl == null) {
                            throw null;
                        }
                        // Each requested id goes through ViewStateMapper(1, ...), which holds the
                        // repository and the input list; the stream is then processed further and
                        // mapped by MappingFunction(17), and the result keeps stream order.
                        ViewStateMapper missingCircleCallback = new ViewStateMapper(1, circlesRepositoryImpl, ignoredCircles);
                        return (List) android.support.v4.media.session.f_2.g(11, circleIds.stream().map(missingCircleCallback))
                                .map(new MappingFunction(17))
                                .collect(Collectors.toList());
                    }

                case 17:
                    {
                        Capture firstCapture = (Capture) firstParam;
                        Capture secondCapture = (Capture) secondParam;
                        List createdIds = (List) objectIn;
                        // firstCapture must hold a String and secondCapture an Integer; a wrong
                        // type fails the cast with ClassCastException, which the catch rethrows as
                        // it is.
                        String pageType = (String) firstCapture.getValue();
                        // An Integer is unboxed here, so a null value throws. The page is built
                        // from the count, the cursor and the mapped posts, in that order.
                        int version = (Integer) secondCapture.getValue();
                        return new FeedPageModel(version, pageType, createdIds);
                    }

                case 28:
                    // A live feed's avatars (FeedService.getMembers) as the members answer TaskContinuation2 14 reads.
                    return new members.CircleMembersResponse(new members.CircleMembersResponse.Payload((List) objectIn));

                default:
                    {
                        // The circle's representative, as camera.impl.ActionDispatcher 18 maps it.
                        RepresentativeMapper builder = (RepresentativeMapper) firstParam;
                        String circleId = (String) secondParam;
                        RepresentativeJson rawCircle = (RepresentativeJson) objectIn;
                        // The mapper gets both the raw JSON and the captured circleId, and its
                        // result is returned as it is.
                        return builder.mapOne(rawCircle, circleId);
                    }
            }
        } catch (Throwable throwable) {
            // The helper never returns; writing throw in front of it tells the compiler this path
            // ends, so no return value is needed after the catch.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Each case hands the captured onboarding step to the matching OnBoardingActivity method; any
     * caseId other than 6, 7 and 8 treats second as an all-journeys step.
     */
    @Override
    public final void show() {
        int id = this.caseId;
        Object secondParam = this.second;
        Object firstParam = this.first;
        switch (id) {
            case 6:
                {
                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) firstParam;
                    OnboardingStepWebView stepWebView = (OnboardingStepWebView) secondParam;
                    int eventRequestCode = OnBoardingActivity.DEFAULT_INDEX;
                    onBoardingActivity.showWebView(stepWebView);
                    return;
                }

            case 7:
                {
                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) firstParam;
                    OnboardingStepJourneyPlan stepJourneyPlan = (OnboardingStepJourneyPlan) secondParam;
                    int eventRequestCode = OnBoardingActivity.DEFAULT_INDEX;
                    onBoardingActivity.showJourneyPlan(stepJourneyPlan);
                    return;
                }

            case 8:
                {
                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) firstParam;
                    OnboardingStepCreateProfile stepCreateProfile = (OnboardingStepCreateProfile) secondParam;
                    int eventRequestCode = OnBoardingActivity.DEFAULT_INDEX;
                    onBoardingActivity.showCreateProfile(stepCreateProfile);
                    return;
                }

            default:
                {
                    OnBoardingActivity onBoardingActivity = (OnBoardingActivity) firstParam;
                    OnboardingStepAllJourneys stepAllJourneys = (OnboardingStepAllJourneys) secondParam;
                    int eventRequestCode = OnBoardingActivity.DEFAULT_INDEX;
                    onBoardingActivity.showAllJourneys(stepAllJourneys);
                    return;
                }
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so no check or conversion happens and
        // the original throwable object is thrown; the declared RuntimeException result is never
        // produced.
        throw (T) thrown;
    }
}
