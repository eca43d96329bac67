package app.transport;

import app.locking.LockGuard;

/**
 * Run under the store's lock when there is no network: schedules the context's upload again as the
 * next attempt.
 */
public final class RetryTask implements LockGuard.CriticalBlock {
    public final TransportRunner runner;
    public final DeliveryContext context;
    public final int attempt;

    public RetryTask(TransportRunner runner, DeliveryContext context, int attempt) {
        this.runner = runner;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        runner.retryHandler.schedule(context, attempt + 1);
        return null;
    }
}
