package co.sylavik.shared.data;

/**
 * The user's profile as the profile screen edits it (app.factories2.DispatchCallable fills a Builder from the stored
 * preferences and builds it).
 */
public final class ProfileSettings {
    public final String bio;
    public final String name;
    public final Object avatar;
    public final boolean isPrivate;

    public ProfileSettings(Builder builder) {
        this.bio = builder.bio;
        this.name = builder.name;
        this.avatar = builder.avatar;
        this.isPrivate = builder.isPrivate;
    }

    public static final class Builder {
        public String bio;
        public String name;
        public Object avatar;
        public boolean isPrivate;
    }
}
