/*
 * Continuation the two trophy award tasks attach with onSuccess. It ignores the task's result and
 * appends the award's congratulation script and event trigger time, as a pair, to the processor's
 * shared pendingCongrats deque, which the delayed screens step checks.
 */
package app.streak3;

import java.util.AbstractMap;

import app.task.Continuation2;
import app.task.Task2;

import app.functional.GarviDexModel;

public final class AwardCongratQueueCallback implements Continuation2 {
    public final StreakProcessor processor;
    public final String script;
    public final long triggeredAt;

    public AwardCongratQueueCallback(StreakProcessor streakProcessor, String str, long j) {
        this.processor = streakProcessor;
        this.script = str;
        this.triggeredAt = j;
    }

    @Override
    public final Object continueWith(Task2 task) {
        this.processor.pendingCongrats.add(new AbstractMap.SimpleEntry(this.script, Long.valueOf(this.triggeredAt)));
        return GarviDexModel.UNIT;
    }
}
