package lambdas;

import app.task.Continuation2;
import app.task.Task2;
import authcore.TokenResult;

/**
 * Maps a finished task's result to the value its caller wants, chosen by kind. Only kind 6
 * (FirebaseUserAuthManager.fetchUploadUrl: the ID token of a token request) is known; any other
 * kind throws.
 */
public final class ValueMapper implements Continuation2 {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch (this.kind) {
            case 6:
                // A failed token request fails the chain with its error.
                if (task.isFaulted()) {
                    throw task.getError();
                }
                return ((TokenResult) task.getResult()).getToken();
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
