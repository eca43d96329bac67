package app.backup;

import app.content3.ConfigHolder;
import app.journalconfig.JournalConfig;
import app.task.Continuation;
import app.task.Task;
import app.task.Task2;

import com.google.common.collect.j0_2;

import java.util.Collections;

/**
 * Kind 17 (content3.ActionHandler's journal day step, on an editable day): the entry types still
 * open that day: the journal config (ConfigHolder's ruleConfig) whose types a new entry takes (the
 * other branch of that step, a day past editing, gives none, o2_2.f).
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
        JournalConfig config = holder.ruleConfig.getRecentConfig();
        return Task2.forResult(j0_2.v(Collections.singletonList(config)));
    }
}
