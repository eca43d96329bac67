package app.profile;

import java.util.Optional;

/**
 * The profile files' provider that LoginPresenterProvider hands to LoginPresenter with the profile
 * picture store: whether a signing-in user's profile shows a placeholder photo, as the picture
 * store's placeholder lookup tells it for the stored picture (no entry without one, so the
 * profile keeps its default).
 */
public final class ProfileFileProvider {
    public final ProfilePictureStore pictureStore;

    public ProfileFileProvider(ProfilePictureStore pictureStore) {
        this.pictureStore = pictureStore;
    }

    public final Optional<Boolean> find(String userId) {
        return pictureStore.hasPicture() ? pictureStore.context.lookup(pictureStore.getPicturePath()) : Optional.empty();
    }
}
