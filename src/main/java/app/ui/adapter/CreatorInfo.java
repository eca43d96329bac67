package app.ui.adapter;

import tn.FeedUser;

/**
 * Who created a challenge, as the challenge intro shows it: the creator's picture, whether it is
 * the current user, and the creator's source (its name).
 */
public final class CreatorInfo {
    public final String imageUrl;
    public final boolean isCurrentUser;
    public final FeedUser source;

    public CreatorInfo(String imageUrl, boolean isCurrentUser, FeedUser source) {
        this.imageUrl = imageUrl;
        this.isCurrentUser = isCurrentUser;
        this.source = source;
    }

    /**
     * A challenge's host as ChallengeIntroActivity hands it on (HostingUserData's user and flag):
     * the picture and the name come from the host when it is a tn.FeedUser.
     */
    public CreatorInfo(community.CommunityUser hostingUser, boolean isCurrentUser) {
        this(hostingUser instanceof FeedUser ? ((FeedUser) hostingUser).getImageUrl() : null, isCurrentUser,
                hostingUser instanceof FeedUser ? (FeedUser) hostingUser : null);
    }
}
