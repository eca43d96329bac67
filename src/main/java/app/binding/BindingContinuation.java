package app.binding;

import app.auth.AuthProvider;
import app.auth.UserAuthManager;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.feature.fileupload.data.model.json.UploadUrlResponseJson;

import java.io.File;

/**
 * Continuation that runs one of several steps, selected by {@code kind}, on {@code target} with
 * {@code argument}. Each step returns the task the chain goes on with.
 */
public final class BindingContinuation implements Continuation2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Each branch casts target and argument to its own types, so a mismatched pair fails with
     * ClassCastException; a kind without a branch throws IllegalStateException.
     */
    public BindingContinuation(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch (this.kind) {
            case 9: {
                // Uploads the local profile picture to the per-user upload URL of the previous
                // step.
                UserAuthManager userAuthManager = (UserAuthManager) this.target;
                String picturePath = (String) this.argument;
                if (task.isFaulted()) {
                    throw task.getError();
                }
                UploadUrlResponseJson uploadUrl = (UploadUrlResponseJson) task.getResult();
                return userAuthManager.userApi.upload(new File(picturePath), uploadUrl.url);
            }
            case 10: {
                // Keeps the profile read before the sign-in (null without a session or when the
                // read failed) for the merge step, then signs in with the provider.
                Capture profileCapture = (Capture) this.target;
                AuthProvider authProvider = (AuthProvider) this.argument;
                profileCapture.setValue(task.getResult());
                return authProvider.signIn();
            }
            default:
                throw new IllegalStateException("BindingContinuation: no branch for kind " + this.kind);
        }
    }
}
