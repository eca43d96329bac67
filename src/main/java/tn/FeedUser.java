package tn;

/**
 * The author of a post or comment: the user's id, name and picture; a feed's member (its member
 * list's ItemModel) is one too.
 */
public class FeedUser extends community.CommunityUser implements app.members.ItemModel {

    private final String name;
    private final String imageUrl;
    private final boolean moderator;
    private final int followerCount;
    private final boolean sponsored;
    private final boolean anonymous;
    private final boolean blocked;

    public FeedUser(String id, String name, String imageUrl) {
        this(id, name, imageUrl, false);
    }

    public FeedUser(String id, String name, String imageUrl, boolean moderator) {
        this(id, name, imageUrl, moderator, 0, false, false, false);
    }

    public FeedUser(String id, String name, String imageUrl, boolean moderator, int followerCount,
                      boolean sponsored, boolean anonymous, boolean blocked) {
        super(id);
        this.name = name;
        this.imageUrl = imageUrl;
        this.moderator = moderator;
        this.followerCount = followerCount;
        this.sponsored = sponsored;
        this.anonymous = anonymous;
        this.blocked = blocked;
    }

    /** How many users follow the author (the feed's ranking weighs it). */
    public int getFollowerCount() {
        return followerCount;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** Whether the reader has blocked the user (whose profile then does not open). */
    public boolean isBlocked() {
        return blocked;
    }

    public String fullName() {
        return name;
    }

    public String photoUrl() {
        return imageUrl;
    }

    /** Whether the user moderates the circle the post or comment is in. */
    public boolean isModerator() {
        return moderator;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getFullName() {
        return name;
    }

    @Override
    public String getPhotoUrl() {
        return imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
