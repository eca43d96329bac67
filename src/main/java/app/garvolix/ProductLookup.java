/*
 * Takes an Optional product id or alias and starts a follow-up task. Case 0 turns it into product
 * ids through the billing manager and asks the resource provider for those products. It fails the
 * task when nothing was extracted. The default continues the fragment's priceObservable with a
 * TaskContinuation that carries the alias, or completes with null when the Optional is empty.
 */
package app.garvolix;

import java.util.Collections;
import java.util.Optional;

import app.continuations.TaskContinuation;
import app.task.Continuation2;
import app.task.Task2;

/**
 * Looks up products or prices for an extracted product id or alias.
 * The class id selects which lookup is being handled.
 */
public final class ProductLookup implements Continuation2 {

    public final int classId;
    public final GarvoLixFragment fragment;

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task) {
        switch (this.classId) {
            case 0: {
                Task2<Optional<String>> triggerActionTask = (Task2<Optional<String>>) task;
                String[] fontPaths = GarvoLixFragment.FONT_PATHS;
                final GarvoLixFragment garvoLixFragment = this.fragment;
                garvoLixFragment.getClass();
                Optional<String> productIdOrAlias = triggerActionTask.getResult();
                // The single alias is wrapped in a one-element list for convertAliasesToIds. An
                // empty Optional becomes a faulted task, not a null result, so the following steps
                // see an error.
                return (triggerActionTask.isFaulted() || !productIdOrAlias.isPresent()) ? Task2.forError(new Exception("Can't extract product id or alias")) : garvoLixFragment.resourceProvider.getProducts(garvoLixFragment.billingManager.convertAliasesToIds(Collections.singletonList(productIdOrAlias.get())));
            }
            default: {
                Task2<Optional<String>> triggerActionTask = (Task2<Optional<String>>) task;
                String[] fontPaths = GarvoLixFragment.FONT_PATHS;
                final GarvoLixFragment garvoLixFragment = this.fragment;
                garvoLixFragment.getClass();
                final Optional<String> productAlias = triggerActionTask.getResult();
                if (productAlias.isPresent()) {
                    return garvoLixFragment.priceObservable.continueWith(new TaskContinuation(4, garvoLixFragment, productAlias));
                }
                // An absent alias is not an error in this branch: the task completes with a null
                // result, unlike case 0.
                return Task2.forResult(null);
            }
        }
    }

    public ProductLookup(GarvoLixFragment garvoLixFragment, int i) {
        this.classId = i;
        this.fragment = garvoLixFragment;
    }
}
