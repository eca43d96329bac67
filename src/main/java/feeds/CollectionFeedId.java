package feeds;

import livefeed.LiveFeed;

/** The live feed of a challenge collection: its collection id and the challenge it discusses. */
public class CollectionFeedId extends LiveFeed {
    public final String collectionId;
    public final String challengeId;

    public CollectionFeedId(String id, String collectionId, String challengeId) {
        super(id);
        this.collectionId = collectionId;
        this.challengeId = challengeId;
    }
}
