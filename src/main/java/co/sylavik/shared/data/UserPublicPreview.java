package co.sylavik.shared.data;

/**
 * What others see of a user: id, full name and photo.
 */
public abstract class UserPublicPreview {

    public abstract String getId();

    public abstract String getFullName();

    public abstract String getPhotoUrl();
}
