package livesession;

import community.CommunityUser;
import community.Company;

import livefeed.LiveFeed;

import org.joda.time.DateTime;

/**
 * Value type for {@link SolneZo}
 */
public final class SolneZoModel extends SolneZo {
    public final String dravoVioId;
    public final DateTime startDateTime;
    public final LiveFeed discussionFeedId;
    public final DateTime endDate;
    public final String communityDeepLink;
    public final String shareDeepLink;
    public final CommunityUser hostingUser;
    public final Company hostingCompany;

    /**
     * dravoVioId, startDateTime, discussionFeed, endDate and shareDeepLink are required and
     * throw if null. communityDeepLink, hostingUser and hostingCompany may be null. Argument order
     * differs from field order, so pass arguments by position with care.
     */
    public SolneZoModel(CommunityUser hostingUser, Company hostingCompany, LiveFeed discussionFeed, String dravoVioId, String communityDeepLink, String shareDeepLink, DateTime startDateTime, DateTime endDate) {
        if (dravoVioId == null) {
            throw new NullPointerException("Null getDravoVioId");
        }
        this.dravoVioId = dravoVioId;
        if (startDateTime == null) {
            throw new NullPointerException("Null getStartDateTime");
        }
        this.startDateTime = startDateTime;
        if (discussionFeed == null) {
            throw new NullPointerException("Null getDiscussionFeedId");
        }
        this.discussionFeedId = discussionFeed;
        if (endDate == null) {
            throw new NullPointerException("Null getEndDate");
        }
        this.endDate = endDate;
        this.communityDeepLink = communityDeepLink;
        if (shareDeepLink == null) {
            throw new NullPointerException("Null getShareDeepLink");
        }
        this.shareDeepLink = shareDeepLink;
        this.hostingUser = hostingUser;
        this.hostingCompany = hostingCompany;
    }

    /**
     * FeedId dedicated to the live Session's discussions.
     */
    @Override
    public final LiveFeed getDiscussionFeed() {
        return discussionFeedId;
    }

    /**
     * Community deep link
     */
    @Override
    public final String getCommunityDeepLink() {
        // May be null, because the constructor does not check it.
        return communityDeepLink;
    }

    /**
     * End date.
     */
    @Override
    public final DateTime getEndDate() {
        return endDate;
    }

    /**
     * Share deep link
     */
    @Override
    public final String getShareDeepLink() {
        return shareDeepLink;
    }

    /**
     * Hosting company details to share on current user view.
     */
    @Override
    public final Company getHostingCompany() {
        // May be null, because it is not checked at construction.
        return hostingCompany;
    }

    /**
     * User who is hosting the live challenge.
     */
    @Override
    public final CommunityUser getHostingUser() {
        // May be null, in which case a SolneZoSnapshot carries no hosting user data.
        return hostingUser;
    }

    /**
     * Nullable fields are compared null-safely, and the required ones are compared directly. Any
     * field added here must also go into hashCode, so that equal objects still hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SolneZo) {
            SolneZo that = (SolneZo) o;
            SolneZoModel other = (SolneZoModel) that;
            return dravoVioId.equals(other.dravoVioId)
                    && startDateTime.equals(other.startDateTime)
                    && discussionFeedId.equals(other.discussionFeedId)
                    && endDate.equals(that.getEndDate())
                    && (communityDeepLink == null ? that.getCommunityDeepLink() == null : communityDeepLink.equals(that.getCommunityDeepLink()))
                    && shareDeepLink.equals(that.getShareDeepLink())
                    && (hostingUser == null ? that.getHostingUser() == null : hostingUser.equals(that.getHostingUser()))
                    && (hostingCompany == null ? that.getHostingCompany() == null : hostingCompany.equals(that.getHostingCompany()));
        }
        return false;
    }

    /**
     * Fields are mixed in the order equals uses, with a constant multiplier. Each null optional
     * field contributes 0.
     */
    @Override
    public final int hashCode() {
        int hash = ((((((((dravoVioId.hashCode() ^ 1000003) * 1000003) ^ startDateTime.hashCode()) * 1000003) ^ discussionFeedId.hashCode()) * 1000003) ^ endDate.hashCode())
                * 1000003);
        hash = ((((hash ^ (communityDeepLink == null ? 0 : communityDeepLink.hashCode())) * 1000003) ^ shareDeepLink.hashCode()) * 1000003);
        hash = ((hash ^ (hostingUser == null ? 0 : hostingUser.hashCode())) * 1000003);
        return hash ^ (hostingCompany != null ? hostingCompany.hashCode() : 0);
    }

    /**
     * SolneZo.getContentIdentifier is computed from this string, so changing its format or
     * field list changes the identifier input for every challenge.
     */
    @Override
    public final String toString() {
        return "SolneZoModel{getDravoVioId=" + dravoVioId + ", getStartDateTime=" + startDateTime + ", getDiscussionFeedId=" + discussionFeedId
                + ", getEndDate=" + endDate + ", getCommunityDeepLink=" + communityDeepLink + ", getShareDeepLink=" + shareDeepLink + ", hostingUser=" + hostingUser
                + ", hostingCompany=" + hostingCompany + "}";
    }
}
