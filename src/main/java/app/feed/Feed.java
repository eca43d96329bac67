package app.feed;

/**
 * A circle feed's config: the cover photo and whether the cover photo, the description, the
 * welcome post and the circle journey are shown.
 */
public final class Feed extends FeedConfig {
    public final String coverPhoto;
    public final boolean shouldShowCoverPhoto;
    public final boolean shouldShowDescription;
    public final boolean shouldShowWelcomePost;
    public final boolean shouldShowCircleJourney;

    public Feed(String coverPhoto, boolean shouldShowCoverPhoto, boolean shouldShowDescription,
                boolean shouldShowWelcomePost, boolean shouldShowCircleJourney) {
        this.coverPhoto = coverPhoto;
        this.shouldShowCoverPhoto = shouldShowCoverPhoto;
        this.shouldShowDescription = shouldShowDescription;
        this.shouldShowWelcomePost = shouldShowWelcomePost;
        this.shouldShowCircleJourney = shouldShowCircleJourney;
    }

    /** The values set so far; an unset one is null. */
    public static final class Builder extends FeedConfig.Builder {
        public String coverPhoto;
        public Boolean shouldShowCoverPhoto;
        public Boolean shouldShowDescription;
        public Boolean shouldShowWelcomePost;
        public Boolean shouldShowCircleJourney;
    }
}
