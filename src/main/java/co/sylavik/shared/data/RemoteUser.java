package co.sylavik.shared.data;

/** A user's profile as the backend returns it: name, bio, privacy and picture address. */
public class RemoteUser {
    public String fullName;
    public String bio;
    public boolean isPrivate;
    public String profilePictureUrl;
}
