/*
 * Variant 0 turns a product fetch result into either a trial reminder dialog or an onError call;
 * any other variant queues a JournalUpdateTask on a presenter's view. The fields hold different
 * roles per variant and are cast back inside continueWith, so callers must pair the argument order
 * with the variant they pass. Variant 0 returns kotlin.Unit when it showed the dialog or called
 * onError and null otherwise; the other variant always returns null.
 */
package app.async;

import app.clicks.DelegatingClickListener;
import app.content3.JournalUpdateTask;
import app.ritual.detail.RitualDetailPresenter;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import app.ui.shared.AlertDialogBuilder;
import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.data.DialogConfig;
import co.sylavik.shared.data.UserHabit;
import presenter.BasePresenter;

import java.util.Collection;
import java.util.List;

/**
 * Continuation shared by two callers, selected by {@code variant}: 0 shows the trial reminder
 * dialog once the products are loaded, any other value adds a habit to the journal.
 */
public final class TrialReminderTask implements Continuation2 {
    /**
     * PurchaseFlow.accept passes 0.
     */
    public final int variant;
    /**
     * Each field name lists its variant 0 role first, then its role for other variants.
     */
    public final Object purchaseManagerOrPresenter;
    public final Object dialogConfigOrFirstCapture;
    public final Object callbackOrSecondCapture;
    public final Object productIdOrAliasOrThirdCapture;
    public final Object moduleNameOrHabit;
    public final Object sourceOrLastCapture;

    public TrialReminderTask(Object purchaseManagerOrPresenter, Object dialogConfigOrFirstCapture, Object callbackOrSecondCapture, Object productIdOrAliasOrThirdCapture, Object moduleNameOrHabit, Object sourceOrLastCapture, int variant) {
        this.variant = variant;
        this.purchaseManagerOrPresenter = purchaseManagerOrPresenter;
        this.dialogConfigOrFirstCapture = dialogConfigOrFirstCapture;
        this.callbackOrSecondCapture = callbackOrSecondCapture;
        this.productIdOrAliasOrThirdCapture = productIdOrAliasOrThirdCapture;
        this.moduleNameOrHabit = moduleNameOrHabit;
        this.sourceOrLastCapture = sourceOrLastCapture;
    }

    @Override
    public final Object continueWith(Task2 task) {
        Object result = null;
        switch (variant) {
            case 0: {
                AndroidPurchaseManager purchaseManager = (AndroidPurchaseManager) purchaseManagerOrPresenter;
                DialogConfig dialogConfig = (DialogConfig) dialogConfigOrFirstCapture;
                PurchaseCallback callback = (PurchaseCallback) callbackOrSecondCapture;
                String productIdOrAlias = (String) productIdOrAliasOrThirdCapture;
                String moduleName = (String) moduleNameOrHabit;
                String source = (String) sourceOrLastCapture;
                // A failed fetch is logged and reported, but processing continues; because the
                // dialog also needs a non-faulted task, a fault ends in the onError branch when a
                // callback exists.
                if (task.isFaulted()) {
                    Ln.w("PurchaseManager", new Exception(task.getError()),
                            "Failed to get product for `showTrialReminderDialogIfNeeded`: %s", task.getError().getMessage());
                    purchaseManager.purchaseManager.purchaseTracker.reportFetchFailure(task.getError(), "PurchaseManager", "showTrialReminderDialogIfNeeded");
                }
                List products = (List) task.getResult();
                boolean hasTrial;
                // A null or empty product list counts as having no trial. Otherwise hasTrial is
                // true only when the first product's trial period is not zero.
                if (products != null && !((Collection) products).isEmpty()) {
                    org.joda.time.Period trialPeriod = ((ProductDetails) me0.y_2.t1(products)).trialPeriod;
                    // A seven-day trial period is not equal to Period.ZERO and sets hasTrial,
                    // while a zero period clears it.
                    hasTrial = !org.joda.time.Period.ZERO.equals(trialPeriod);
                } else {
                    hasTrial = false;
                }
                // With no dialog and a null callback, nothing happens and null is returned.
                if (!task.isFaulted() && hasTrial) {
                    BaseActivity activity = purchaseManager.activity;
                    // Button clicks go through DelegatingClickListener to this listener, which
                    // receives the purchase manager, callback, and product, module and source
                    // values.
                    TrialReminderDialogListener listener = new TrialReminderDialogListener(purchaseManager, callback, productIdOrAlias, moduleName, source);
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    builder.positiveButtonText = dialogConfig.getPositiveButtonText();
                    builder.negativeButtonText = dialogConfig.getNegativeButtonText();
                    builder.setPositiveButtonColor(R.color.code_gray_2);
                    builder.cancelable = false;
                    builder.buttonListener = new DelegatingClickListener(listener);
                    // TitleStep is an inner class, so it is created against this builder instance.
                    AlertDialogBuilder.TitleStep titleStep = builder.new TitleStep(builder);
                    String title = dialogConfig.getTitle();
                    // Unless the title is non-null and the qh0.j_2.q0 test returns false,
                    // titleStep.title is left unassigned.
                    if (title != null && !qh0.j_2.q0(title)) {
                        titleStep.title = title;
                    }
                    AlertDialogBuilder.ContentStep contentStep = titleStep.next();
                    contentStep.setMessage(dialogConfig.getDescription(), androidx.core.content.ContextCompat.getColor(activity, R.color.black), 16);
                    contentStep.create().show();
                    result = kotlin.Unit.INSTANCE;
                } else if (callback != null) {
                    // cancelled is always false here; online reflects androidBilling's network
                    // availability at this moment.
                    callback.onError(false, purchaseManager.androidBilling.isNetworkAvailable());
                    result = kotlin.Unit.INSTANCE;
                }
                return result;
            }
            default: {
                // purchaseManagerOrPresenter must be a RitualDetailPresenter, or the cast throws
                // ClassCastException.
                BasePresenter presenter = (RitualDetailPresenter) purchaseManagerOrPresenter;
                Capture firstCapture = (Capture) dialogConfigOrFirstCapture;
                Capture secondCapture = (Capture) callbackOrSecondCapture;
                Capture thirdCapture = (Capture) productIdOrAliasOrThirdCapture;
                UserHabit habit = (UserHabit) moduleNameOrHabit;
                Capture lastCapture = (Capture) sourceOrLastCapture;
                // The work is deferred to withView as a JournalUpdateTask with variant 3; this
                // continuation itself returns null.
                presenter.withView(new JournalUpdateTask(presenter, firstCapture, secondCapture, thirdCapture, habit, lastCapture, 3));
                return null;
            }
        }
    }
}
