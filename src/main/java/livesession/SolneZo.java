package livesession;

import androidx.compose.ui.platform.b2_2;

import app.share3.ShareDeepLinks;

import validation.Preconditions;

import co.sylavik.shared.util.ContentIdentifiable;

import community.CommunityUser;
import community.Company;

import livefeed.LiveFeed;
import feed.DravoVioFeed;

import org.joda.time.DateTime;

/**
 * Value type that represents a Live Challenge.
 */
public abstract class SolneZo implements DiscussionFeedHolder, ContentIdentifiable {

    /**
     * End date
     */
    public abstract DateTime getEndDate();


    /**
     * Community deep link
     */
    public abstract String getCommunityDeepLink();

    /**
     * Share deep link
     */
    public abstract String getShareDeepLink();

    /**
     * User who is hosting the live challenge.
     */
    public abstract CommunityUser getHostingUser();

    /**
     * Hosting company for live challenge.
     */
    public abstract Company getHostingCompany();

    /**
     * For a DravoVioFeed, the feed's own skill track id must equal dravoVioId, or
     * checkArgument throws. Other feed types skip this check.
     */
    public static SolneZoModel create(CommunityUser hostingUser, Company hostingCompany, LiveFeed discussionFeed, String dravoVioId, String communityDeepLink, String shareDeepLink, DateTime startDateTime, DateTime endDate) {
        if (discussionFeed instanceof DravoVioFeed) {
            String extractedDravoVioId = ((DravoVioFeed) discussionFeed).dravoVioId;
            Preconditions.checkArgument(extractedDravoVioId.equals(dravoVioId), "dravoVioId extracted from FeedId is different than the provided one");
        }

        // A null share link is derived from the discussion feed. Callers may therefore omit it,
        // while the constructor still requires one.
        String extractedShareDeepLink = shareDeepLink;
        if (extractedShareDeepLink == null) {
            extractedShareDeepLink = ShareDeepLinks.solneZoDeepLink(discussionFeed);
        }
        return new SolneZoModel(hostingUser, hostingCompany, discussionFeed, dravoVioId, communityDeepLink, extractedShareDeepLink, startDateTime, endDate);
    }

    /**
     * Derived from toString, so any change to the toString output changes what the identifier is
     * computed from.
     */
    @Override
    public final String getContentIdentifier() {
        return b2_2.T0(toString());
    }
}
