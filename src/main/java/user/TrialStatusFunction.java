/*
 * Acts as one of five task continuations chosen by kind, switching on it in each continueWith
 * call. Kind 0 maps a Dravovio result to whether it is not locked, giving false for a null result.
 * Kind 1 always throws. Kind 2 wraps an upload response's url in Optional. Kind 3 gives true for a
 * faulted task and otherwise returns its Boolean result. Any other kind returns trial for a true
 * result and premium otherwise, logging the error when the task faulted.
 */
package user;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.feature.fileupload.data.model.json.FileUploadResponseJson;

import java.util.Optional;

import app.task.Continuation2;
import app.task.Task2;

public final class TrialStatusFunction implements Continuation2 {
    public final int kind;

    public TrialStatusFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 0:
                return task.getResult() != null
                        ? Boolean.valueOf(!((Dravovio) task.getResult()).isLocked())
                        : Boolean.FALSE;
            case 1:
                throw new IllegalStateException("Cannot get Auth Token, user has been logged out");
            case 2:
                return Optional.of(((FileUploadResponseJson) task.getResult()).url);
            case 3:
                return task.isFaulted() ? Boolean.TRUE : (Boolean) task.getResult();
            default:
                if (!task.isFaulted()) {
                    if ((Boolean) task.getResult()) {
                        return "trial";
                    }
                } else {
                    Ln.e("FreshbotScriptProvider", task.getError(), "Checking trial period failed");
                }
                return "premium";
        }
    }
}
