package feed;

/**
 * Where the discussion feed of one skill track comes from (editorial3.AutomatedChallengeCardResolver
 * reads it for an automated live challenge card): its resolver turns a filled-in feed id into the
 * feed's key, and its descriptor names the track the feed belongs to.
 */
public final class FeedSource {

    /** Turns a feed id into the key the card opens the feed by. */
    public interface Resolver {
        String resolve(FeedId feedId);
    }

    private final String dravoVioId;

    public FeedSource(String dravoVioId) {
        this.dravoVioId = dravoVioId;
    }

    /** A skill track's feeds are keyed by their id as it stands. */
    public Resolver resolver() {
        return FeedId::getId;
    }

    /** The skill track this feed belongs to. */
    public String descriptor() {
        return dravoVioId;
    }
}
