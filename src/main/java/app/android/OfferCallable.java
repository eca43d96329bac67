package app.android;

import java.util.concurrent.Callable;

/**
 * Background work selected by {@code kind} on {@code target}. Kind 29 reads the ritual bubble's
 * stored timed offer.
 */
public final class OfferCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public OfferCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 29:
                // The ritual bubble's timed offer (SwitchActionWrapper 2), as DalriTorLoader 0 reads it.
                return new dalritor.DalriTorLoader((dalritor.DalriTorPresenter) target, 0).call();
            default:
                throw new IllegalStateException("Unknown OfferCallable kind " + kind);
        }
    }
}
