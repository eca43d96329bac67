package app.feeditems;

/**
 * The circle setup card a circle's administrator sees on the circle feed while the circle's setup
 * is unfinished: the cover shown on it and which setup steps it still offers (cover, description,
 * journey invitation, welcome post). The circle feed presenter builds it (TorsaBexRepository's
 * observeCircle) and hands it to CircleFeedView.showComposerTemplate.
 */
public class Builder {
    public String coverPhoto;
    public boolean showCoverStep;
    public boolean showDescriptionStep;
    public boolean showJourneyInvitationStep;
    public boolean showWelcomePostStep;
}
