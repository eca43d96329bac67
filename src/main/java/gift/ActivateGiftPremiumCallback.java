package gift;

import app.storage.Storage;
import app.task.Continuation;
import app.task.Task;

/**
 * Runs once the user has a session: stores the gift's end (now plus the given days, in epoch
 * milliseconds, as "gift_premium_valid_until") and tracks the activation. Whether the user is
 * premium stays with the purchase restore, which reads the gift's state (PremiumRestorer).
 */
public final class ActivateGiftPremiumCallback<T> implements Continuation<T, Void> {
    public final ActivateGiftPremiumForDaysUseCase useCase;
    public final int days;

    public ActivateGiftPremiumCallback(ActivateGiftPremiumForDaysUseCase useCase, int days) {
        this.useCase = useCase;
        this.days = days;
    }

    @Override
    public Void continueWith(Task<T> task) {
        long validUntil = useCase.clock.now().plusDays(days).getMillis();
        Storage store = useCase.userStorage.store;
        store.putLong("gift_premium_valid_until", validUntil);
        useCase.analytics.trackGiftPremiumActivated(validUntil);
        return null;
    }
}
