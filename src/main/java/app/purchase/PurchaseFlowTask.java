/*
 * Holds three unrelated continuations in one class, chosen by which constructor is used. Kind 0
 * completes a store purchase once its product details load, kind 1 starts a share once purchases
 * load, and kind 2 prepares a habit note's default text and reminders. Each constructor files its
 * arguments into the same generic fields, so a field's meaning depends on kind. Captures carry
 * values across steps: kind 0 reads the trial flag, kind 1 writes the loaded list, and kind 2
 * writes the prompt text and reminders.
 */
package app.purchase;

import androidx.compose.ui.platform.b2_2;

import app.async.TaskContinuation3;
import app.camera2.DispatchingCallback;
import app.content4.TaskContinuation;
import app.note.presenter.HabitNotePresenter;
import app.share2.ShareOption2;
import app.task.Capture;
import app.task.Continuation2;
import app.task.SetOnceCapture;
import app.task.Task2;
import org.joda.time.Period;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.mvp.lorvitro.domain.model.WriteInJournalPrompt;
import share.ui.GenericSharePresenter;
import share.ui.ShareTask;
import sharing.ShareChannel;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.joda.time.DateTime;

public final class PurchaseFlowTask implements Continuation2 {
    // kind selects which of the three continuation bodies runs
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Capture resultSource;
    /**
     * For kinds 0 and 1 this suppresses tracking or marks a silent share. For kind 2 it holds the
     * status argument, which chooses which reminders are loaded.
     */
    public final boolean silent;

    public PurchaseFlowTask(
            PurchaseManager purchaseManager,
            Purchase purchase,
            boolean silent,
            BillingEnvironment environment,
            Capture trial) {
        this.kind = 0;
        this.firstArg = purchaseManager;
        this.secondArg = purchase;
        this.silent = silent;
        this.thirdArg = environment;
        this.resultSource = trial;
    }

    public PurchaseFlowTask(
            GenericSharePresenter genericSharePresenter,
            SetOnceCapture purchases,
            ShareOption2 shareOption,
            ShareChannel shareChannel,
            boolean silent) {
        this.kind = 1;
        this.firstArg = genericSharePresenter;
        this.resultSource = purchases;
        this.secondArg = shareOption;
        this.thirdArg = shareChannel;
        this.silent = silent;
    }

    public PurchaseFlowTask(
            HabitNotePresenter habitNotePresenter,
            String habitId,
            Capture defaultMessage,
            boolean status,
            Capture reminders) {
        this.kind = 2;
        this.firstArg = habitNotePresenter;
        this.secondArg = habitId;
        this.resultSource = defaultMessage;
        this.silent = status;
        this.thirdArg = reminders;
    }

    @Override
    public Object continueWith(Task2 task) throws URISyntaxException {
        switch (kind) {
            case 0: {
                final PurchaseManager purchaseManager = (PurchaseManager) this.firstArg;
                final Purchase purchase = (Purchase) this.secondArg;
                final boolean silent = this.silent;
                final BillingEnvironment environment = (BillingEnvironment) this.thirdArg;
                Capture trial = this.resultSource;
                // Unboxing throws if the capture holds no value, so the trial flag must be set
                // before this continuation runs.
                boolean isTrial = (Boolean) trial.getValue();
                List<ProductDetails> productDetailsList;
                // A failed product lookup is logged and reported but does not stop the flow, and
                // the purchase is still saved without product data.
                if (task.isFaulted()) {
                    Ln.w("PurchaseManager", new Exception(task.getError()), "Failed to get products for `saveAndTrackPurchase`: %s", task.getError().getMessage());
                    purchaseManager.purchaseTracker.reportFetchFailure(task.getError(), "PurchaseManager", "saveAndTrackPurchase");
                    productDetailsList = null;
                } else {
                    productDetailsList = (List<ProductDetails>) task.getResult();
                }


                // Add product info
                ProductDetails firstProduct = (productDetailsList == null || productDetailsList.isEmpty()) ? null : productDetailsList.get(0);
                if (firstProduct != null) {
                    purchase.setCurrency(firstProduct.currency);
                    purchase.setIntroPrice(firstProduct.introPrice);
                    purchase.setPrice(firstProduct.price);
                    final Period period = firstProduct.trialPeriod;
                    int trialDuration = 0;
                    try {
                        // Joda converts only periods without months or years. P1W gives 7 and P3D
                        // gives 3, while P1M throws, which leaves the duration at 0 after the log.
                        trialDuration = period.toStandardDays().getDays();
                    } catch (Exception e) {
                        Ln.wtf("Product", "Could not parse trial period %s for product with id: %s", period.toString(), firstProduct.productId);
                    }
                    purchase.setTrialPeriodDuration(trialDuration);
                    // One-time products skip storing the latest trial period string.
                    if (!purchaseManager.productConfig.isOneTimeSku(purchase.getSku())) {
                        purchaseManager.userSession.store.putString("latestedPurchasedProductTrialPeriod", firstProduct.trialPeriod.toString());
                    }
                }
                purchaseManager.completionTracker.getExperiment().ifPresent(purchase::setExperiment);
                purchaseManager.completionTracker.getExperimentVariation().ifPresent(purchase::setExperimentVariation);

                purchase.setTrial(isTrial);

                purchase.setPaymentGateway("inapp-store");

                if (!silent) {
                    // Trial skus are tracked immediately. Other skus first look up the product by
                    // its primary and secondary id and are tracked from the callback once that
                    // lookup ends. Silent runs skip tracking but still save.
                    if (purchaseManager.productConfig.isTrialSku(purchase.getSku())) {
                        purchaseManager.trackPurchase2(purchase, environment, true, false);
                    } else {
                        final String sku2 = purchase.getSku();
                        final Task2 subResult = purchaseManager.subscriptionStore.findProduct(sku2, purchaseManager.getSecondaryProductId(sku2));
                        DispatchingCallback callback = new DispatchingCallback(2, purchaseManager, purchase, environment);
                        // The callback hears the lookup's state, a failed lookup's null too.
                        subResult.continueWith(done -> {
                                    callback.accept(done.getResult());
                                    return null;
                                },
                                Task2.DEFAULT_EXECUTOR,
                                null);
                    }
                }
                // Saving runs in every case, whether the lookup faulted or not and whether the run
                // is silent or not. The returned task completes after the purchase store's execute
                // and TaskContinuation(6) have run.
                return purchaseManager.priceSource.purchaseStore.execute(purchase).continueWith(new TaskContinuation(6, purchaseManager.priceSource, purchase));

            }
            case 1:
                GenericSharePresenter genericSharePresenter = (GenericSharePresenter) firstArg;
                ShareOption2 shareOption = (ShareOption2) secondArg;
                ShareChannel shareChannel = (ShareChannel) thirdArg;
                // The loaded list is published through the capture before the share config is
                // built, so later steps can read it.
                List purchases = (List) task.getResult();
                resultSource.setValue(purchases);
                ShareData shareData = genericSharePresenter.shareFactory.loadShareConfigAndBuildData(shareOption);
                Task2 task2;
                // With no share data, the step resolves with null and nothing is shared.
                if (shareData != null) {
                    Map<String, String> shareInfo = shareOption.getTarget().toMap();
                    task2 = Task2.call(new ShareTask(genericSharePresenter, shareData, shareInfo, shareChannel, 0));
                    // Silent shares set the presenter flag and then chain two more steps that
                    // share one fresh capture: SubscriptionTask(5), then TaskContinuation3 built
                    // on that capture.
                    if (silent) {
                        genericSharePresenter.silentShare = true;
                        SetOnceCapture capture = new SetOnceCapture();
                        task2 = task2.continueWithTask(new SubscriptionTask(5, genericSharePresenter, capture, shareOption))
                                .continueWithTask(new TaskContinuation3(capture, 19));
                    }
                } else {
                    task2 = Task2.forResult(null);
                }
                return task2;
            default:
                HabitNotePresenter habitNotePresenter = (HabitNotePresenter) firstArg;
                String habitId = (String) secondArg;
                Capture reminders = (Capture) thirdArg;
                String defaultMessage = null;
                // The prompt path runs only for the one habit id compared here and only while the
                // write_in_journal_prompt flag is on. For every other habit, defaultMessage stays
                // null and the capture is left unset.
                if (habitId.equals("0yLRjfV17h") && habitNotePresenter.featureFlags.isEnabled("write_in_journal_prompt")) {
                    if (!task.isFaulted() && task.getResult() != null) {
                        Optional<WriteInJournalPrompt> prompt = (Optional<WriteInJournalPrompt>) task.getResult();
                        // Title and subtitle, each passed through b2_2.c1, are joined by a space
                        // and followed by a blank line. An empty Optional writes null to the
                        // capture.
                        defaultMessage = prompt.isPresent()
                                ? b2_2.c1(prompt.get().getTitle()) + " " + b2_2.c1(prompt.get().getSubtitle()) + "\n\n"
                                : null;
                        this.resultSource.setValue(defaultMessage);
                    }
                }
                // Here silent carries the status argument. True loads the habit's first reminder.
                // False loads reminders from the clock's start of today to the start of tomorrow,
                // so a time of 14:30 gives midnight to the next midnight.
                if (silent) {
                    reminders.setValue(habitNotePresenter.reminderRepository.findFirstByHabitId(habitId));
                } else {
                    DateTime start = habitNotePresenter.clock.now().withTimeAtStartOfDay();
                    DateTime end = start.plusDays(1);
                    reminders.setValue(habitNotePresenter.reminderRepository.findBetween(habitId, start, end));
                }
                // The continuation's result is the item stream for the habit, returned after both
                // captures are filled.
                return habitNotePresenter.itemRepository.observeByUuid(habitId);
        }
    }
}
