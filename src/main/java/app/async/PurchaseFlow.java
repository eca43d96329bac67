/*
 * Each constructor fills the same eight Object fields with a different set of values: one for the
 * trial purchase path read by accept, one for the coaching screen read by accept2. Both methods
 * cast the fields back to the roles their constructor stored, so an instance works only with the
 * method matching its constructor. accept picks one product, fetches it and hands the result to
 * TrialReminderTask, while accept2 renders a DailyCoaching on a CoachingView and logs the open.
 */
package app.async;

import androidx.compose.ui.platform.b2_2;

import app.analytics.ListItemConsumer;
import app.billing.PurchaseState;
import app.coaching.presenter.CoachingPresenter;
import app.coaching.presenter.CoachingView;
import app.coaching.presenter.DailyCoachingPresenter;
import app.coaching.tracker.CoachingTracker;
import app.functional.Callback;
import app.task.Capture;
import app.task.Task2;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import coaching3.CoachingModel;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.DialogConfig;
import co.sylavik.shared.data.enums.DailyCoachingType;

import java.util.List;
import java.util.Optional;

/**
 * Holds the captured values of two callbacks: the trial-state callback of a two-SKU purchase
 * and the view action that renders a daily coaching.
 */
public final class PurchaseFlow implements Callback, BasePresenter.ViewAction {
    public final Object secondaryProductIdOrPresenter;
    public final Object primaryProductIdOrCoaching;
    public final Object purchaseManagerOrPositionCapture;
    public final Object productIdOrAliasOrHeaderCapture;
    public final Object moduleNameOrBodyCapture;
    public final Object sourceOrFooterCapture;
    public final Object dialogConfigOrEntryPoint;
    public final Object callbackOrPlayingCapture;

    /**
     * Purchase layout: the two product ids fill the first two slots, and the dialog config stays
     * wrapped in its Optional until accept unwraps it.
     */
    public PurchaseFlow(AndroidPurchaseManager androidPurchaseManager, PurchaseCallback purchaseCallback, String secondaryProductId, String primaryProductId, String productIdOrAlias, String moduleName, String source, Optional dialogConfig) {
        this.secondaryProductIdOrPresenter = secondaryProductId;
        this.primaryProductIdOrCoaching = primaryProductId;
        this.purchaseManagerOrPositionCapture = androidPurchaseManager;
        this.productIdOrAliasOrHeaderCapture = productIdOrAlias;
        this.moduleNameOrBodyCapture = moduleName;
        this.sourceOrFooterCapture = source;
        this.dialogConfigOrEntryPoint = dialogConfig;
        this.callbackOrPlayingCapture = purchaseCallback;
    }

    /**
     * Coaching layout: presenter and coaching fill the first two slots, the five Capture values
     * and the entry point fill the rest.
     */
    public PurchaseFlow(DailyCoaching dailyCoaching, CoachingPresenter.EntryPoint entryPoint, DailyCoachingPresenter dailyCoachingPresenter, Capture headerCapture, Capture bodyCapture, Capture footerCapture, Capture positionCapture, Capture playingCapture) {
        this.secondaryProductIdOrPresenter = dailyCoachingPresenter;
        this.primaryProductIdOrCoaching = dailyCoaching;
        this.productIdOrAliasOrHeaderCapture = headerCapture;
        this.moduleNameOrBodyCapture = bodyCapture;
        this.sourceOrFooterCapture = footerCapture;
        this.purchaseManagerOrPositionCapture = positionCapture;
        this.dialogConfigOrEntryPoint = entryPoint;
        this.callbackOrPlayingCapture = playingCapture;
    }

    @Override
    public final void accept(Object obj) {
        String secondaryProductId = (String) secondaryProductIdOrPresenter;
        String primaryProductId = (String) primaryProductIdOrCoaching;
        AndroidPurchaseManager purchaseManager = (AndroidPurchaseManager) purchaseManagerOrPositionCapture;
        String productIdOrAlias = (String) productIdOrAliasOrHeaderCapture;
        String moduleName = (String) moduleNameOrBodyCapture;
        String source = (String) sourceOrFooterCapture;
        Optional dialogConfig = (Optional) dialogConfigOrEntryPoint;
        PurchaseCallback callback = (PurchaseCallback) callbackOrPlayingCapture;
        // obj must be a PurchaseState; a USED state makes accept do nothing.
        PurchaseState trialState = (PurchaseState) obj;
        if (trialState != PurchaseState.USED) {
            // Offer the product whose trial has not been used yet
            String productId = trialState != PurchaseState.PRIMARY_USED ? primaryProductId : secondaryProductId;
            // Optional.get throws NoSuchElementException when the Optional is empty, so a config
            // must be present whenever the state is not USED.
            DialogConfig config = (DialogConfig) dialogConfig.get();
            List productIds = ze0.j_2.q0(productId);
            // The fetch result goes to TrialReminderTask with variant 0, which shows the trial
            // dialog or reports an error through callback; the continuation is given
            // Task2.UI_THREAD_EXECUTOR.
            purchaseManager.purchaseManager.productFetcher.fetchProducts(productIds).continueWith(
                    new TrialReminderTask(purchaseManager, config, callback, productIdOrAlias, moduleName, source, 0),
                    Task2.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        DailyCoachingPresenter presenter = (DailyCoachingPresenter) secondaryProductIdOrPresenter;
        DailyCoaching dailyCoaching = (DailyCoaching) primaryProductIdOrCoaching;
        Capture headerCapture = (Capture) productIdOrAliasOrHeaderCapture;
        Capture bodyCapture = (Capture) moduleNameOrBodyCapture;
        Capture footerCapture = (Capture) sourceOrFooterCapture;
        Capture positionCapture = (Capture) purchaseManagerOrPositionCapture;
        CoachingPresenter.EntryPoint entryPoint = (CoachingPresenter.EntryPoint) dialogConfigOrEntryPoint;
        Capture playingCapture = (Capture) callbackOrPlayingCapture;
        // screenNamed must be a CoachingView.
        CoachingView view = (CoachingView) screenNamed;
        // Capture values are read when this action runs, not when the object was built.
        String headerText = (String) headerCapture.getValue();
        String bodyText = (String) bodyCapture.getValue();
        String footerText = (String) footerCapture.getValue();
        String uid = dailyCoaching.getUid();
        DailyCoachingType type = dailyCoaching.getType();
        // CoachingModel's slots in its constructor's order (subtitle, parent name, position,
        // content, audio), filled from the coaching's columns as MediaUploadTask fills them from a
        // series entry.
        String subtitle = dailyCoaching.getSubtitle();
        Integer position = dailyCoaching.get(DailyCoaching.positionProperty);
        String content = dailyCoaching.getContentAsset();
        String audio = dailyCoaching.getAudioAsset();
        // The model's position comes from the coaching's own column, while the separate position
        // argument comes from positionCapture and the threshold from the presenter.
        view.showSession(new CoachingModel(uid, type, subtitle, null, position, content, audio, headerText, bodyText, footerText),
                (Integer) positionCapture.getValue(), presenter.progressThreshold, entryPoint, null);
        // The first argument is always true; the second is the captured playing flag.
        view.setButtons(true, (Boolean) playingCapture.getValue());
        // The feature check comes first, so with daily_coaching disabled the lock state is never
        // asked for.
        if (!presenter.feature.isEnabled("daily_coaching")) {
            view.onDailyCoachingDisabled();
        } else if (presenter.accessChecker.isUnlocked(dailyCoaching.getType())) {
            view.onCoachingTypeUnlocked();
        } else {
            view.onCoachingTypeLocked();
        }
        // Logged after the view is set up, with the entry point's label and the presenter's
        // coaching context.
        presenter.eventLogger.logAction(CoachingTracker.ACTION_OPEN, dailyCoaching.getUid(), dailyCoaching.getSubtitle(), dailyCoaching.getType(),
                entryPoint.label, presenter.coachingContext);
        // Runs only when the time frames have a config for this coaching type.
        presenter.timeFrames.findConfig(dailyCoaching.getType()).ifPresent(new ListItemConsumer(3, presenter, view));
        // The label is shown only when the label experiment is on and the b2_2.v0 test on the
        // label text returns false.
        if (presenter.experiments.isLabelEnabled()) {
            md0.a0_2.g_2 labelProperty = DailyCoaching.LABEL;
            if (!b2_2.v0((String) dailyCoaching.get(labelProperty))) {
                view.showLabel(dailyCoaching.get(labelProperty));
            }
        }
    }
}
