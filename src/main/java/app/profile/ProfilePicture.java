package app.profile;

import android.net.Uri;

/**
 * A sign-in profile's name and picture address, which DispatchCallable 2 stores for the login
 * detail screen (the name on the profile, the picture cached as a file).
 */
public final class ProfilePicture {
    public final String name;
    public final Uri uri;

    public ProfilePicture(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
