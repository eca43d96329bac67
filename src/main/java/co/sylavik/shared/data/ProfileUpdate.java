package co.sylavik.shared.data;

/**
 * The changes to the user's profile that are sent to the backend: name, bio, privacy, and in
 * emailChangeResult the new picture's upload address (SaveProfileCallback), null when unchanged.
 */
public final class ProfileUpdate {
    public final String name;
    public final String bio;
    public final boolean isPrivate;
    public final String emailChangeResult;

    public ProfileUpdate(Builder builder) {
        this.name = builder.name;
        this.bio = builder.bio;
        this.isPrivate = builder.isPrivate;
        this.emailChangeResult = builder.emailChangeResult;
    }

    public static final class Builder {
        public String name;
        public String bio;
        public boolean isPrivate;
        public String emailChangeResult;
    }
}
