// Stand-in for the messaging library's merged continuations (a renamed package of the shipped build),
// chosen by kind. 24: the outcome of binding the messaging service as a start result code, in the
// codes the service start uses (-1 delivered, 404 no service).
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class SwitchContinuation implements Continuation {
    public final int kind;

    public SwitchContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 24:
                return Integer.valueOf(task.isSuccessful() ? -1 : 404);
            default:
                throw new IllegalStateException("Unknown continuation " + kind);
        }
    }
}
