package gift;

import app.storage.Storage;
import app.task.Continuation;
import app.task.Task;

/**
 * Runs once the user has a session: stores the gift's end (now plus the given days, in epoch
 * milliseconds, as "gift_premium_valid_until"), marks the user premium and tracks the activation.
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
        store.putBoolean("premium", true);
        useCase.analytics.trackGiftPremiumActivated(validUntil);
        return null;
    }
}
