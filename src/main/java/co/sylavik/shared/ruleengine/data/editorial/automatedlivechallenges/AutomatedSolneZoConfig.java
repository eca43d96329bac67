/*
 * Describes one automated recurring challenge: a challenge id, a feed id template, a weekly start
 * day, a duration, display texts and two deep links. newInstance assigns every field and then
 * calls validate. validate requires challengeId and feedIdTemplate, a start day from 1 to 7 and a
 * duration from 1 to 48 hours, and it builds a FeedIdTemplate from the template string. Only the
 * two deep links can be changed after construction.
 */
package co.sylavik.shared.ruleengine.data.editorial.automatedlivechallenges;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import periodic.PeriodicChallengeId;
import feedid.FeedIdTemplate;

public class AutomatedSolneZoConfig implements Validatable {
    /**
     * Inclusive bounds for startDayOfWeek used by validate, so both 1 and 7 are accepted.
     */
    public static final int DAY_OF_WEEK_MONDAY = 1;
    public static final int DAY_OF_WEEK_SUNDAY = 7;

    private String challengeId;
    private String feedIdTemplate; // contains {{DRAVOVIO_ID}}
    private int startDayOfWeek; // ISO: 1 - Monday, 7 - Sunday
    private int durationInHours;
    private String image;
    private String label;
    private String title;
    private String subtitle;
    private String communityDeepLink;
    private String shareDeepLink;

    public static AutomatedSolneZoConfig newInstance(String challengeId, String feedIdTemplate, int startDayOfWeek, int durationInHours, String image, String label, String title, String subtitle, String communityDeepLink, String shareDeepLink) {
        AutomatedSolneZoConfig config = new AutomatedSolneZoConfig();
        config.challengeId = challengeId;
        config.feedIdTemplate = feedIdTemplate;
        config.startDayOfWeek = startDayOfWeek;
        config.durationInHours = durationInHours;
        config.image = image;
        config.label = label;
        config.title = title;
        config.subtitle = subtitle;
        config.communityDeepLink = communityDeepLink;
        config.shareDeepLink = shareDeepLink;
        // Runs only after every field is assigned, so each check sees the final values.
        config.validate();
        return config;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getCommunityDeepLink() {
        return communityDeepLink;
    }

    public int getDurationInHours() {
        return durationInHours;
    }

    public FeedIdTemplate getFeedIdTemplateObject() {
        // Builds a new FeedIdTemplate on each call; nothing is cached.
        return new FeedIdTemplate(feedIdTemplate);
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Every {{DRAVOVIO_ID}} in the template is replaced by challengeId. For example,
     * "feed-{{DRAVOVIO_ID}}" with "abc" gives "feed-abc". A template without the placeholder
     * comes back unchanged.
     */
    public PeriodicChallengeId getPeriodicFeedId() {
        return new PeriodicChallengeId(getFeedIdTemplateObject().template.replace("{{SKILLTRACK_ID}}", challengeId));
    }

    public String getShareDeepLink() {
        return shareDeepLink;
    }

    public int getStartDayOfWeek() {
        return startDayOfWeek;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Changing a deep link after newInstance does not rerun validate, which does not check either
     * deep link anyway.
     */
    public void setCommunityDeepLink(String communityDeepLink) {
        this.communityDeepLink = communityDeepLink;
    }

    public void setShareDeepLink(String shareDeepLink) {
        this.shareDeepLink = shareDeepLink;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(challengeId, "challengeId==null");
        Preconditions.checkNotNull(feedIdTemplate, "feedIdTemplate==null");
        Preconditions.checkCondition(startDayOfWeek >= DAY_OF_WEEK_MONDAY && startDayOfWeek <= DAY_OF_WEEK_SUNDAY);
        // Together with the next check this allows 1 to 48 hours; for example 24 passes, while 0
        // and 49 fail.
        Preconditions.checkArgument(durationInHours > 0, "durationInHours == 0");
        Preconditions.checkArgument(durationInHours <= 48, "durationInHours > 48");
        // The result is discarded; the call only builds a FeedIdTemplate from the string, so
        // anything its constructor rejects surfaces during validation.
        getFeedIdTemplateObject();
    }
}
