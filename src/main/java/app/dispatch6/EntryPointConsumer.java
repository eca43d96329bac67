package app.dispatch6;

import app.coaching.presenter.CoachingPresenter;
import app.coaching.presenter.DailyCoachingPresenter;
import app.functional.Callback;

import java.util.Optional;

/**
 * Result callback that hands a loaded value on to a presenter, together with the entry point the
 * screen was opened from; kind picks the presenter call. Kind 20 is DailyCoachingPresenter's
 * openCoaching: the fetched coaching (an Optional) starts that coaching, or shows the view's
 * fallback when there is none.
 */
public final class EntryPointConsumer implements Callback {
    public final int kind;
    public final Object target;
    public final Object entryPoint;

    public EntryPointConsumer(int kind, Object target, Object entryPoint) {
        this.kind = kind;
        this.target = target;
        this.entryPoint = entryPoint;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 20:
                ((DailyCoachingPresenter) target).startCoachingIfPresent((CoachingPresenter.EntryPoint) entryPoint,
                        (Optional) value);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
