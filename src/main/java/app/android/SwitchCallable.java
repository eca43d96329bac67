package app.android;

import app.calendar.StreakLoader;
import app.repository.StreakRepository;

import java.util.concurrent.Callable;

/**
 * Background jobs chosen by kind. Kind 23 (the today list's streak section): the stored streak is
 * brought up to today (missed days frozen as far as freezes allow), giving the current streak's
 * length.
 */
public final class SwitchCallable implements Callable {
    public final Object target;
    public final int kind;

    public SwitchCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (this.kind) {
            case 23: {
                StreakRepository streaks = ((StreakLoader) this.target).historyStore;
                streaks.reset();
                return streaks.getIndex();
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
