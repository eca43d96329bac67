package billing;

import app.async.InventoryBlocksKt;
import app.async.InventoryManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The purchase refresh that follows the first purchase-date request (app.android.TaskContinuation
 * 2): reads the subscriptions the store holds now, a List of Purchase whose purchase times
 * InventoryManager then records (none when the query fails). A suspend block for
 * TaskCoroutines.launchTask; the continuation argument is the coroutine's own, null when launched.
 */
public final class InventoryRefreshBlock implements Function1<Continuation<? super Object>, Object> {
    public final InventoryManager manager;

    public InventoryRefreshBlock(InventoryManager manager, Continuation<?> completion) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Continuation<? super Object> completion) {
        return InventoryBlocksKt.CancelSubscriptionBlock(manager).invoke(completion);
    }
}
