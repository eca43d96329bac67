package dispatch;

import app.challenge3.ChallengeIntroPresenter;
import app.task.Continuation2;
import app.task.Task2;

/**
 * A step of ChallengeIntroPresenter.navigate (kind 24): it follows the live challenge load and its
 * fetch fallback (TaskContinuation 20) and hands the live challenge, null when the destination has
 * none, on to the step that records the ids (app.continuations.TaskContinuation 12). A failed load
 * stays failed, so the onSuccess steps after it are skipped and the last step gets the error.
 */
public final class StepContinuation implements Continuation2 {
    public final int kind;
    public final ChallengeIntroPresenter presenter;
    public final ChallengeIntroPresenter.Destination destination;

    public StepContinuation(int kind, ChallengeIntroPresenter presenter, ChallengeIntroPresenter.Destination destination) {
        this.kind = kind;
        this.presenter = presenter;
        this.destination = destination;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        if (task.isFaulted()) {
            throw task.getError();
        }
        return task.getResult();
    }
}
