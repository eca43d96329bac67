/*
 * Last streak step: after Task2.delay(200) it hands off to StreakScreensCallback in mode 0, which
 * loads screens only when some award has queued a script.
 */
package app.streak3;

import app.functional.GarviDexModel;
import app.task.Task2;

public final class StreakDelayedScriptTask implements StreakProcessor.StreakTask {
    public final StreakProcessor processor;

    public StreakDelayedScriptTask(StreakProcessor streakProcessor) {
        this.processor = streakProcessor;
    }

    @Override
    public final Task2<GarviDexModel> run() {
        return Task2.delay(200L).continueWith(new StreakScreensCallback(this.processor, 0));
    }
}
