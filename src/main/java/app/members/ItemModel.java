package app.members;

/**
 * A member of a circle as the member list shows it: user id, full name and photo. The feed's
 * members come as their authors (tn.FeedUser), the list's rows as FeedMemberViewModel.
 */
public interface ItemModel {

    String getId();

    String getFullName();

    String getPhotoUrl();

    /** The name the list is searched by. */
    default String getName() {
        return getFullName();
    }

    /** The name the list is sorted by. */
    default String getItem() {
        return getFullName();
    }

    /** What a row shows, to tell whether a member's row must be redrawn. */
    default String getContent() {
        return getFullName() + '\n' + getPhotoUrl();
    }
}
