package app.profile;

/**
 * Where the user's profile picture is kept in the app's file storage: the folder ("" is the
 * storage's root) and the file name that the picture is copied to.
 */
public final class ProfilePictureOptions {
    public final String directory;
    public final String fileName;

    public ProfilePictureOptions() {
        this("", "ProfilePicture.jpg");
    }

    public ProfilePictureOptions(String directory, String fileName) {
        this.directory = directory;
        this.fileName = fileName;
    }
}
