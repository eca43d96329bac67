package questionnaire;

import app.task.Continuation2;
import app.task.Task;
import app.task.Task2;

/**
 * Steps of the questionnaire sync (app.android.TaskContinuation 27), picked by kind. Kind 0: the
 * antecedent's result is the remote fetch started by callables.SwitchCallable 4; its outcome is
 * handed on to kind 1. Kind 1: TRUE when the remote fetch gave a value, FALSE when it failed or gave
 * none, as the sync without a signed-in user gives FALSE.
 */
public final class QuestionnaireContinuation implements Continuation2 {
    public final int kind;

    public QuestionnaireContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object continueWith(Task2 task) {
        switch (kind) {
            case 0:
                if (task.isFaulted() || task.getResult() == null) {
                    return Task2.forResult(Boolean.FALSE);
                }
                return ((Task) task.getResult()).continueWith(new QuestionnaireContinuation(1));
            case 1:
                return Boolean.valueOf(!task.isFaulted() && task.getResult() != null);
            default:
                throw new IllegalStateException("QuestionnaireContinuation: no step for kind " + kind);
        }
    }
}
