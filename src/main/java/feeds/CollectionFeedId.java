package feeds;

import feed.FeedId;

/** The feed of a challenge collection: its collection id and the challenge it discusses. */
public class CollectionFeedId extends FeedId {
    public final String collectionId;
    public final String challengeId;

    public CollectionFeedId(String id, String collectionId, String challengeId) {
        super(id);
        this.collectionId = collectionId;
        this.challengeId = challengeId;
    }
}
