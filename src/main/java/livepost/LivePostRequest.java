package livepost;

import feed.PostAttachment;

/**
 * What the user wrote for a post in the live challenge's feed: text, optional image url and
 * attachment, and whether it is posted anonymously.
 */
public final class LivePostRequest {
    public final String text;
    public final String imageUrl;
    public final PostAttachment attachment;
    public final boolean anonymous;

    public LivePostRequest(String text, String imageUrl, PostAttachment attachment, boolean anonymous) {
        this.text = text;
        this.imageUrl = imageUrl;
        this.attachment = attachment;
        this.anonymous = anonymous;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public PostAttachment getAttachment() {
        return attachment;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
