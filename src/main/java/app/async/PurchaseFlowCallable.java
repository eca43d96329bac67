/*
 * Starts a purchase as a Callable. It checks that the manager, both product ids, the id-or-alias
 * and the module name are non-null, then loads the two products through the manager's trialHandler
 * and subscribes. On success the loaded products go to a PurchaseFlow built from every field,
 * which carries the purchase on. On failure ActionDispatcher2 kind 5 gets the callback and
 * manager. call returns Unit as soon as it has subscribed, so its value says nothing about how the
 * purchase ends.
 */
package app.async;

import app.callbacks3.ActionDispatcher2;

import kotlin.jvm.internal.Intrinsics;

import co.sylavik.app.billing.AndroidPurchaseManager;

import java.util.Optional;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PurchaseFlowCallable implements Callable {
    public final PurchaseCallback callback;
    public final AndroidPurchaseManager purchaseManager;
    public final Optional optionalArgs;
    public final String accountId;
    public final String primaryProductId;
    public final String secondaryProductId;
    public final String productIdOrAlias;
    public final String moduleName;


    public PurchaseFlowCallable(AndroidPurchaseManager androidPurchaseManager,
                                PurchaseCallback purchaseCallback,
                                String primaryProductId,
                                String secondaryProductId,
                                String productIdOrAlias,
                                String moduleName,
                                String accountId,
                                Optional bundle) {
        this.purchaseManager = androidPurchaseManager;
        this.primaryProductId = primaryProductId;
        this.secondaryProductId = secondaryProductId;
        this.productIdOrAlias = productIdOrAlias;
        this.moduleName = moduleName;
        this.accountId = accountId;
        this.optionalArgs = bundle;
        this.callback = purchaseCallback;
    }

    @Override
    public final Object call() {
        // accountId, optionalArgs and the callback are not null-checked here and are passed on to
        // PurchaseFlow as they are.
        String account = this.accountId;
        Optional optional = this.optionalArgs;
        PurchaseCallback purchaseCallback = this.callback;
        AndroidPurchaseManager androidPurchaseManager = this.purchaseManager;
        Intrinsics.checkNotNullParameter(androidPurchaseManager, "this$0");
        String primary = this.primaryProductId;
        Intrinsics.checkNotNullParameter(primary, "$primaryProductId");
        String secondary = this.secondaryProductId;
        Intrinsics.checkNotNullParameter(secondary, "$secondaryProductId");
        String idOrAlias = this.productIdOrAlias;
        Intrinsics.checkNotNullParameter(idOrAlias, "$productIdOrAlias");
        String module = this.moduleName;
        Intrinsics.checkNotNullParameter(module, "$moduleName");
        // Mind the argument order: loadProducts gets primary then secondary, while PurchaseFlow
        // gets secondary ahead of primary.
        androidPurchaseManager.trialHandler.loadProducts(primary, secondary).subscribe(new PurchaseFlow(androidPurchaseManager, purchaseCallback, secondary, primary, idOrAlias, module, account, optional), new ActionDispatcher2(5, purchaseCallback, androidPurchaseManager));
        return Unit.INSTANCE;
    }
}
