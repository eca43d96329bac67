package app.profile;

import app.storage2.FileStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * The user's profile picture as a file in the app's storage. Whoever replaces the file drops the
 * old one first (invalidate), copies the new one in, and then tells the listeners
 * (notifyListeners); the listeners are added and removed under this store's lock.
 */
public final class ProfilePictureStore {

    /** Told after the profile picture has changed. */
    public interface ProfilePictureListener {
        void onChanged();
    }

    public final FileStorage fileStore;
    public final ProfilePictureOptions options;
    public final List<ProfilePictureListener> listeners = new ArrayList<>();
    /** Tells for a local picture path whether the profile shows a placeholder (UserAuthManager). */
    public final PlaceholderLookup context = new PlaceholderLookup();

    /**
     * A picture file present at the path is the user's own picture, so the profile has no
     * placeholder; with no file there is no entry.
     */
    public static final class PlaceholderLookup {
        public Optional<Boolean> lookup(String picturePath) {
            return picturePath != null && new File(picturePath).exists() ? Optional.of(Boolean.FALSE) : Optional.empty();
        }
    }

    public ProfilePictureStore(FileStorage fileStore, ProfilePictureOptions options) {
        this.fileStore = fileStore;
        this.options = options;
    }

    private File pictureFile() {
        return fileStore.getFileIn(options.directory, options.fileName);
    }

    public boolean hasPicture() {
        File file = pictureFile();
        return file != null && file.exists();
    }

    public String getPicturePath() {
        return pictureFile().getAbsolutePath();
    }

    /** Deletes the stored picture, so that hasPicture is false until a new one is copied in. */
    public void invalidate() {
        fileStore.deleteFileIn(options.directory, options.fileName);
    }

    public void notifyListeners() {
        List<ProfilePictureListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (ProfilePictureListener listener : current) {
            listener.onChanged();
        }
    }
}
