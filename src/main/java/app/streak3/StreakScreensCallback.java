/*
 * Continuation for the delayed screens step, picked by a mode number. Every mode other than 0
 * takes the loaded-screens path, and both paths return UNIT.
 */
package app.streak3;

import co.sylavik.shared.Ln;

import java.util.List;

import app.task.Continuation2;
import app.task.Task2;

import app.functional.GarviDexModel;
import app.skill3.BackgroundTask;

public final class StreakScreensCallback implements Continuation2 {
    public final int mode;
    public final StreakProcessor processor;

    public StreakScreensCallback(StreakProcessor streakProcessor, int mode) {
        this.mode = mode;
        this.processor = streakProcessor;
    }

    // Mode 0 runs after the delay and loads the screens; mode 1 receives the loaded screens.
    @Override
    public final Object continueWith(Task2 task) {
        int mode = this.mode;
        StreakProcessor processor = this.processor;
        switch (mode) {
            case 0:
                // An empty pendingCongrats means no award has queued a script, so no background
                // load starts. The incoming task's result is not read in this mode.
                if (!processor.pendingCongrats.isEmpty()) {
                    Task2.call(new BackgroundTask(processor, 5)).continueWith(new StreakScreensCallback(processor, 1));
                }
                return GarviDexModel.UNIT;
            default:
                // A faulted load only logs; nothing is shown and the error is not rethrown.
                if (!task.isFaulted()) {
                    processor.instantUiHandler.showScreens((List) task.getResult());
                } else {
                    Ln.e("StreakProcessor", "Failed to get screens from scripts");
                }
        }
        return GarviDexModel.UNIT;
    }
}
