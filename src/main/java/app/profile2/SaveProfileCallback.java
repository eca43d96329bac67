/*
 * Second step of the profile save chain: turns the upload URL result into a ProfileUpdate and
 * starts sending it. The presenter and the save arguments are fixed at construction. The built
 * update is both published to the shared capture and used for the task returned to the chain.
 */
package app.profile2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.ProfileUpdate;

import app.functional.ThrowingFunction;
import app.task.Capture;
import app.task.SetOnceCapture;
import app.task.Task2;
import app.today2.TaskCallable;

public final class SaveProfileCallback implements ThrowingFunction {
    public final ProfilePresenter presenter;
    public final String name;
    public final String bio;
    public final boolean isPrivate;
    public final String email;
    public final Capture capture;

    public SaveProfileCallback(ProfilePresenter profilePresenter, String name, String bio, boolean isPrivate, String email, SetOnceCapture setOnceCapture) {
        this.presenter = profilePresenter;
        this.name = name;
        this.bio = bio;
        this.isPrivate = isPrivate;
        this.email = email;
        this.capture = setOnceCapture;
    }

    @Override
    public final Object apply3(Object obj) {
        ProfilePresenter profilePresenter = this.presenter;
        String name = this.name;
        String bio = this.bio;
        boolean isPrivate = this.isPrivate;
        String email = this.email;
        Capture capture = this.capture;
        String result = (String) obj;
        profilePresenter.getClass();
        ProfileUpdate.Builder builder = new ProfileUpdate.Builder();
        builder.bio = bio;
        builder.name = name;
        builder.isPrivate = isPrivate;
        // emailChangeResult is set, and the background TaskCallable 9 is started, only when
        // b2_2.t0 accepts the result. That task is not awaited before the update is sent.
        if (b2_2.t0(result)) {
            builder.emailChangeResult = result;
        }
        ProfileUpdate update = new ProfileUpdate(builder);
        if (b2_2.t0(result)) {
            Task2.callInBackground(new TaskCallable(9, profilePresenter, email));
        }
        // The update is stored before registerUser is called, so the later chain step can read it
        // even though this step returns only the remote task.
        capture.setValue(update);
        return profilePresenter.remote.registerUser(update);
    }
}
