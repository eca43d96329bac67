/*
 * Retries a Supplier that produces tasks. When the predicate rejects the finished task and retries
 * remain, a fresh task is fetched and a new check with one fewer retry is chained onto it;
 * otherwise the finished task is returned as is.
 */
package app.task;

import java.util.function.Predicate;
import java.util.function.Supplier;

public final class RetryContinuation
        implements Continuation {
    public final Predicate retryPredicate;
    public final int retriesLeft;
    public final Supplier taskSupplier;

    @Override
    public final Object continueWith(Task task) {
        Predicate p = this.retryPredicate;
        boolean test = p.test(task);
        if (!test) {
            int r = this.retriesLeft;
            // E.g. starting at 2 with every attempt rejected, the supplier is called twice and the
            // third rejected task is returned.
            if (r > 0) {
                int retriesLeft = r - 1;
                Supplier supplier = this.taskSupplier;
                Continuation next = new RetryContinuation(
                        retriesLeft,
                        p,
                        supplier);
                return ((Task) supplier.get()).continueWithTask(next);
            }
        }
        return task;
    }

    public RetryContinuation(final int retriesLeft, final Predicate predicate, final Supplier supplier) {
        this.retryPredicate = predicate;
        this.retriesLeft = retriesLeft;
        this.taskSupplier = supplier;
    }
}
