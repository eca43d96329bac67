package app.members;

/**
 * A member of a circle as the member list shows it: user id, full name and photo.
 */
public abstract class ItemModel {

    public abstract String getId();

    public abstract String getFullName();

    public abstract String getPhotoUrl();

    /** The name the list is searched by. */
    public final String getName() {
        return getFullName();
    }

    /** The name the list is sorted by. */
    public final String getItem() {
        return getFullName();
    }

    /** What a row shows, to tell whether a member's row must be redrawn. */
    public final String getContent() {
        return getFullName() + '\n' + getPhotoUrl();
    }
}
