package app.backup;

import java.util.List;

import app.content3.ConfigHolder;
import app.task.Continuation;
import app.task.Task;
import app.task.Task2;

import com.google.common.collect.j0_2;

/**
 * Kind 17 (content3.ActionHandler's journal day step): the day's journal entries, as the journal
 * entry repository found them (ConfigHolder's dataStore, findByDay), become the immutable entry
 * list the journal home shows (the other branch of that step gives the empty one, o2_2.f).
 */
public final class DispatchContinuation implements Continuation {
    public final ConfigHolder holder;
    public final int kind;

    public DispatchContinuation(ConfigHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Task continueWith(Task task) {
        return Task2.forResult(j0_2.v((List) task.getResult()));
    }
}
