/*
 * Loads and saves the user's profile for a ProfileView. saveProfile compares its arguments with
 * the values already held in session and userStore. Only if one of them differs does it run an
 * asynchronous chain: an optional photo upload URL request, then SaveProfileCallback, then a
 * follow-up step. Both that chain and loadProfile end in MultiCallback kind 0.
 */
package app.profile2;

import app.storage.UserStorage;
import app.callbacks.TaskDispatcher;
import app.auth.UserAuthManager;
import app.coaching.presenter.SwitchActionWrapper;
import app.dispatch.MultiCallback;
import app.factories2.DispatchCallable;
import presenter2.CallbackDispatcher;
import app.profile.ProfilePictureStore;
import app.task.SetOnceCapture;
import app.task.Task2;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.UserRemoteApi;

import java.util.Objects;

public final class ProfilePresenter extends BaseProfilePresenter {
    public final UserAuthManager userRepository;
    public final ProfilePictureStore userStore;
    public final UserStorage session;
    public final Feature feature;
    public final UserRemoteApi remote;

    public ProfilePresenter(ProfilePictureStore fileStorage, UserRemoteApi remoteApi, UserStorage userStorage, UserAuthManager userAuthManager, Feature feature) {
        this.userStore = fileStorage;
        this.remote = remoteApi;
        this.session = userStorage;
        this.userRepository = userAuthManager;
        this.feature = feature;
    }

    @Override // app.profile2.BaseProfilePresenter
    public final void loadProfile() {
        Task2.callInBackground(new DispatchCallable(this, 29)).onSuccess(new MultiCallback(this, 0));
    }

    @Override // app.profile2.BaseProfilePresenter
    public final void saveProfile(String email, String name, String quote, boolean isPrivate) {
        // The saved bio defaults to empty and saved privacy defaults to false; when no display
        // name exists, the full name is used.
        String savedBio = this.session.store.getString("bio", "");
        String savedName = this.session.getDisplayName();
        if (savedName == null) {
            savedName = this.session.getFullName();
        }
        boolean savedPrivacy = this.session.store.getBoolean("isPrivate", false);
        // name must be non-null, while quote may be null because Objects.equals handles it.
        // Example: if only isPrivate changes from false to true, this is true.
        boolean isAnyChangedFromSavedValue = !this.userStore.getPicturePath().equals(email) || !name.equals(savedName) || !Objects.equals(quote, savedBio) || savedPrivacy != isPrivate;
        if (isAnyChangedFromSavedValue) {
            withView(new TaskDispatcher(4));
            // SaveProfileCallback fills this with the built update, and the CallbackDispatcher
            // step that follows reads it. When email equals the picture path, the chain starts
            // from a finished task holding an empty string.
            SetOnceCapture userProfile = new SetOnceCapture();
            (!this.userStore.getPicturePath().equals(email) ? this.userRepository.getPhotoUploadUrl(email, null) : Task2.forResult("")).flatMap(new SaveProfileCallback(this, name, quote, isPrivate, email, userProfile)).continueWithTask(new CallbackDispatcher(14, this, userProfile)).subscribe(new MultiCallback(this, 0), new SwitchActionWrapper(this, 10));
        } else {
            // Nothing changed, so ProfileTaskAdapter kind 0 shows save success without any network
            // call.
            withView(new ProfileTaskAdapter(0));
        }
    }
}
