package app.ui.adapter;

import tn.ItemSource;

/**
 * Who created a challenge, as the challenge intro shows it: the creator's picture, whether it is
 * the current user, and the creator's source (its name).
 */
public final class CreatorInfo {
    public final String imageUrl;
    public final boolean isCurrentUser;
    public final ItemSource source;

    public CreatorInfo(String imageUrl, boolean isCurrentUser, ItemSource source) {
        this.imageUrl = imageUrl;
        this.isCurrentUser = isCurrentUser;
        this.source = source;
    }
}
