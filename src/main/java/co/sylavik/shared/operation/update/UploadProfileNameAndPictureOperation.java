/*
 * Uploads the user's full name and profile picture to the user API when both exist locally. call()
 * returns early when the migration marks the user as affected, when dependencies are unset, when
 * the user is signed out, when b2_2.t0 rejects the name, or when there is no picture. Otherwise it
 * fetches the remote profile and blocks on a chain. ChatbotFeedbackCallback with index 1 runs
 * checkProfileStep, which requests a photo upload URL. updateProfileStep then sends the name and
 * that URL together. UnknownHostException and ApiException mark the operation for a re-run.
 */
package co.sylavik.shared.operation.update;

import migration.AffectedUsersMigration;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.feedback.chatbot.ChatbotFeedbackCallback;
import co.sylavik.shared.util.CollectionUtils;

import app.auth.UserAuthManager;

import java.net.UnknownHostException;

import app.storage.UserStorage;

import app.task.Task;

import app.profile.ProfilePictureStore;

public class UploadProfileNameAndPictureOperation extends Operation {

    private static final String TAG = "UploadProfileNameAndPictureOperation";

    /**
     * Transient, so it must be set through setDependencies before call(); if it is missing, call()
     * only logs an error.
     */
    private transient Dependencies dependencies;

    public static abstract class Dependencies {
        public abstract UserAuthManager getUserAuthManager();

        public abstract UserStorage getUserStorage();

        public abstract UserRemoteApi getUserApi();

        public abstract ProfilePictureStore getProfilePictureProvider();
    }

    @Override
    public void call() throws Exception
    {
        // Loads the migration state before isAffected is read; affected users skip the whole
        // operation.
        AffectedUsersMigration.load();
        if (AffectedUsersMigration.isAffected) {
            return;
        }

        if (dependencies == null) {
            Ln.e(TAG, "Dependencies not set for UploadProfileNameAndPictureOperation");
            return;
        }

        Ln.i(TAG, "Executing");

        if (!dependencies.getUserAuthManager().isLoggedIn()) {
            Ln.i(TAG, "Skipping: User signed out");
            return;
        }

        boolean hasProfilePicture = dependencies.getProfilePictureProvider().hasPicture();
        String userFullName = dependencies.getUserStorage().getFullName();

        if (!b2_2.t0(userFullName) || !hasProfilePicture) {
            Ln.i(TAG, "Skipping: full name or profile picture not available");
            return;
        }

        CollectionUtils.awaitResult(
                dependencies
                        .getUserApi()
                        .getUserProfile()
                        .continueWithTask(new ChatbotFeedbackCallback(this, userFullName, 1)));

        Ln.i(TAG, "Operation finished");
    }

    public Task checkProfileStep(String name, Task task) throws Exception {
        UserProfile profile = (UserProfile) task.getResult();

        // If both fields are already present, the chain ends with a null task. If only one is
        // present, both the name and the photo are sent again.
        if (profile.hasFullName() && profile.hasPhotoUrl()) {
            Ln.i(TAG, "Skipping: profile data already uploaded");
            return null;
        }

        return dependencies
                .getUserAuthManager()
                .getPhotoUploadUrl(dependencies.getProfilePictureProvider().getPicturePath(), null)
                .continueWithTask(photoUrlTask -> updateProfileStep(name, photoUrlTask));
    }

    public Task updateProfileStep(String name, Task task) throws Exception {
        // The String result of the photo upload URL task becomes photoUrl and goes out with the
        // name in a single profile update.
        String photoUrl = (String) task.getResult();
        UserProfile.UserProfileParams params = new UserProfile.UserProfileParams();
        params.fullName = name;
        params.photoUrl = photoUrl;
        UserProfile profile = new UserProfile(params);
        return dependencies.getUserApi().updateUserProfile(profile);
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof UnknownHostException
                || throwable instanceof ApiException;
    }

    /**
     * All instances are equal and share hash code 0, because the only field, dependencies, is
     * transient and takes no part in identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof UploadProfileNameAndPictureOperation;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public void setDependencies(Dependencies dependencies) {
        this.dependencies = dependencies;
    }
}
