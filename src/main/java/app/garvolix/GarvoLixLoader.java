/*
 * Holds three continuations over the fragment's tasks, picked by classId. Case 0 and the default
 * turn a ProductResult's deep link into an Optional id or alias through
 * PayDeepLink.parseAliasOrId. Case 0 also writes that link into the fragment's params, and the
 * default returns empty when the result is already handled. Case 1 takes a resolved id or alias as
 * a String and builds a purchase task chain on the fragment's billing manager. It reads the page
 * url from the same params that case 0 replaces.
 */
package app.garvolix;

import java.util.Optional;

import app.purchase.ProductResult;
import app.async.ResultContinuation;
import app.async.TaskContinuation2;
import app.callbacks2.MultiplexedCallback;
import app.camera.impl.DispatchingCallback;
import app.content4.DispatchTask;
import app.pay.deeplink.PayDeepLink;
import app.purchase.DeeplinkProductsHandler;
import app.purchase.ResultCallable;
import app.purchase.SubscriptionTask;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.billing.PurchaseManager;

/**
 * Continuations of the sphere letter screen around deep links and products.
 * The class id selects which step is being handled.
 */
public final class GarvoLixLoader implements Continuation2 {

    /**
     * Selects the branch of continueWith: 0, 1, or any other value for the default.
     */
    public final int classId;
    /**
     * Read for its params and billing manager; case 0 also writes a new params object back into
     * it.
     */
    public final GarvoLixFragment fragment;

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task) {
        switch (this.classId) {
            case 0: {
                Task2<ProductResult> triggerActionTask = (Task2<ProductResult>) task;
                String[] fontPaths = GarvoLixFragment.FONT_PATHS;
                final GarvoLixFragment garvoLixFragment = this.fragment;
                garvoLixFragment.getClass();
                // result.deepLink is read twice, once for the new params and once for parsing, so
                // both see the same link.
                final ProductResult result = triggerActionTask.getResult();
                GarvoLixParams params = garvoLixFragment.params;
                // The params are rebuilt field by field in constructor order. A new field in
                // GarvoLixParams has to be passed through here too, or it falls back to
                // whatever the call supplies.
                String newDeepLink = result.deepLink;
                // Same parameters, only the deep link is replaced.
                garvoLixFragment.params = new GarvoLixParams(params.getUrl(), params.getModule(),
                        params.getFloatingButtonText(), params.getFloatingButtonColor(), params.getFloatingCtaColor(), newDeepLink,
                        params.getFloatingBackgroundColor(), params.getFloatingTopSubprintText(), params.getFloatingTopSubprintColor(),
                        params.getFloatingTopSubprintSize(), params.getFloatingSubprintText(), params.getFloatingSubprintColor(),
                        params.getFloatingSubprintSize(), params.getFloatingButtonDelay(), params.getShowTrialReminderDialog());
                // The continuation's task therefore holds the parsed Optional, not the rebuilt
                // params.
                return PayDeepLink.parseAliasOrId(result.deepLink);
            }
            case 1: {
                final PurchaseManager purchaseManager = this.fragment.billingManager;
                // The incoming result must be a String; any other type throws ClassCastException
                // here.
                String productIdOrAlias = (String) task.getResult();
                String url = this.fragment.params.getUrl();
                purchaseManager.getClass();
                // Both holders go into the chain below: capture is passed to ResultContinuation,
                // DispatchTask and SubscriptionTask, secondCapture to ResultContinuation and
                // SubscriptionTask, so those steps share them.
                Capture capture = new Capture<>();
                Capture secondCapture = new Capture<>();
                // The steps run in the order written, with only the products handler placed on
                // Task2.BACKGROUND_EXECUTOR. The final continueWith with SubscriptionTask gives
                // the task this continuation returns.
                return Task2.call(new ResultCallable(1))
                        .continueWithTask(new DeeplinkProductsHandler(purchaseManager, productIdOrAlias, 1), Task2.BACKGROUND_EXECUTOR)
                        .onSuccess(new ResultContinuation(5, purchaseManager, secondCapture, capture))
                        .peek(new DispatchingCallback(11, purchaseManager, url))
                        .onSuccess(new DispatchTask(7, purchaseManager, capture))
                        .continueWithTask(new TaskContinuation2(purchaseManager, 5))
                        .doOnError(new MultiplexedCallback(purchaseManager, 27))
                        .continueWith(new SubscriptionTask(0, purchaseManager, capture, secondCapture));
            }
            default: {
                Task2<ProductResult> triggerActionTask = (Task2<ProductResult>) task;
                String[] fontPaths = GarvoLixFragment.FONT_PATHS;
                GarvoLixFragment garvoLixFragment = this.fragment;
                garvoLixFragment.getClass();
                ProductResult result = triggerActionTask.getResult();
                // A handled result yields Optional.empty(), so no id is passed on. An unhandled
                // one is parsed as in case 0, but the fragment's params stay unchanged.
                return result.handled ? Optional.<String>empty() : PayDeepLink.parseAliasOrId(result.deepLink);
            }
        }
    }

    public GarvoLixLoader(GarvoLixFragment garvoLixFragment, int i) {
        this.classId = i;
        this.fragment = garvoLixFragment;
    }
}
