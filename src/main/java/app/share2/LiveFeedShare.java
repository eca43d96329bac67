package app.share2;

/**
 * A share deep link's request to share a live challenge, by its feed id and the source it comes
 * from.
 */
public final class LiveFeedShare extends SolneZoShareOption {
    private final ShareTarget target;
    private final String feedId;
    private final String source;

    public LiveFeedShare(ShareTarget target, String feedId, String source) {
        this.target = target;
        this.feedId = feedId;
        this.source = source;
    }

    @Override
    public ShareTarget getTarget() {
        return target;
    }

    @Override
    public String getDravoVioId() {
        return feedId;
    }

    @Override
    public String getSource() {
        return source;
    }
}
