package lambda;

import app.task.Continuation2;
import app.task.Task2;

import config.CircleConfigRepository;

import membership.CircleMembers;

/**
 * A task continuation whose kind picks the branch; first and second are cast to that branch's
 * types. Kind 28 follows the circle feed's remote members load (CircleContinuation 2): the members
 * are kept in the repository's source for the circle id and handed on.
 */
public final class SharedLambda implements Continuation2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SharedLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object continueWith(Task2 task) {
        // Kind 28 is the only one sent (CircleContinuation 2).
        CircleConfigRepository repository = (CircleConfigRepository) this.first;
        String circleId = (String) this.second;
        return repository.source.keep(circleId, (CircleMembers) task.getResult());
    }
}
