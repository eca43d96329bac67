/*
 * A task continuation whose behaviour depends on the kind value. Kind 0 shows an onboarding ritual
 * tip. Any other kind sends a web floating button analytics event, built from the result of a
 * finished product-fetch task. The Object slots are reused with different meanings per kind and
 * cast on use, so each caller must pass the types its kind expects. Both branches return null.
 */
package app.onboarding;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.storage.UserStorage;
import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.app.ui.screen.main.MainActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.billing.WebFloatingButtonTracker;
import co.sylavik.shared.data.SkillGoal;

import java.util.List;
import java.util.Map;

public final class TrackingTask implements Continuation2 {
    public final String label;
    public final Object extra;
    public final int kind;
    /**
     * Read as a Map for kind 0 and as a product alias String for any other kind.
     */
    public final Object productId;
    public final Object source;
    public final Object sourceContent;
    public final Object target;

    public TrackingTask(Object target, String label, Object productId, Object source, Object sourceContent, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.label = label;
        this.productId = productId;
        this.source = source;
        this.sourceContent = sourceContent;
        this.extra = extra;
    }

    @Override
    public final Object continueWith(Task2 task) {
        int startTime = this.kind;
        Object extraArg = this.extra;
        Object sourceContentArg = this.sourceContent;
        Object sourceArg = this.source;
        Object productIdArg = this.productId;
        Object targetArg = this.target;
        String labelArg = this.label;
        switch (startTime) {
            case 0:
                // Kind 0 ignores the task entirely. The target is cast to MainActivity, productId
                // to Map, source to UserStorage, sourceContent to SkillGoal and extra to
                // ViewCallback.
                OnboardingDialogs.showRitualTip((MainActivity) targetArg, labelArg, (Map) productIdArg, (UserStorage) sourceArg, (SkillGoal) sourceContentArg, (OnboardingDialogs.ViewCallback) extraArg);
                return null;
            default:
                WebFloatingButtonTracker webFloatingButtonTracker = (WebFloatingButtonTracker) targetArg;
                String productIdValue = (String) productIdArg;
                String sourceValue = (String) sourceArg;
                String sourceContentValue = (String) sourceContentArg;
                WebFloatingButtonTracker.TrackingType trackingType = (WebFloatingButtonTracker.TrackingType) extraArg;
                List<ProductDetails> list;
                // A failed fetch is logged and reported but does not stop tracking. The event is
                // still sent, just without product details.
                if (task.isFaulted()) {
                    Ln.w("WebFloatingButtonTracker", new Exception(task.getError()), "Failed to get products for `trackWebFloatingButton`: %s", new Object[]{task.getError().getMessage()});
                    webFloatingButtonTracker.settings.reportFetchFailure(task.getError(), "WebFloatingButtonTracker", "trackWebFloatingButton");
                    list = null;
                } else {
                    list = (List) task.getResult();
                }
                ProductDetails product;
                // Only the first product is used. A null or empty result leaves out both the price
                // and the type.
                if (list == null || list.isEmpty()) {
                    product = null;
                } else {
                    product = list.get(0);
                }
                // Id holds the product id that the billing service resolves from the alias, not
                // the alias itself.
                AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Name", labelArg, "Id", webFloatingButtonTracker.billingService.getProductIdFromAlias(productIdValue));
                if (product != null) {
                    params.put("Value", product.price);
                }
                // Type, Source and SourceContent are each added only when b2_2.v0 returns false
                // for their value. Type also requires a product.
                if (!(product == null || b2_2.v0(product.type))) {
                    params.put("Type", product.type);
                }
                if (!b2_2.v0(sourceValue)) {
                    params.put("Source", sourceValue);
                }
                if (!b2_2.v0(sourceContentValue)) {
                    params.put("SourceContent", sourceContentValue);
                }
                // The event name is derived from the tracking type passed in the extra slot, and
                // the params built above become its properties.
                webFloatingButtonTracker.analytics.trackEventWithProperties(WebFloatingButtonTracker.trackingTypeName(trackingType), params);
                return null;
        }
    }
}
