/*
 * Holds one weekly challenge's settings and rejects incomplete ones in validate. Both ids must be
 * present, the duration must be positive and the template must pass
 * WeeklyChallengeFeedTemplate.isTemplateFeedId.
 */
package co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges;

import static validation.Preconditions.checkArgument;
import static validation.Preconditions.checkNotNull;

import co.sylavik.shared.data.Validatable;

/**
 * Weekly challenge config: the challenge id, the feed id template, the duration in hours
 * and the community and share deep links.
 */
public class WeeklyChallengeConfigJson implements Validatable  {
    private String feedIdTemplate;
    private String challengeId;
    private int durationInHours;
    private String communityDeepLink;
    private String shareDeepLink;


    @Override
    public void validate() throws RuntimeException {
        checkNotNull(challengeId, "challengeId==null");
        checkNotNull(feedIdTemplate, "feedIdTemplate==null");
        checkArgument(durationInHours>0, "durationInHours == 0");
        // Runs after the null check on feedIdTemplate, because isTemplateFeedId splits its
        // argument and would throw on null. Neither deep link is checked, so both may be null.
        checkArgument(WeeklyChallengeFeedTemplate.isTemplateFeedId(feedIdTemplate));
    }

    public WeeklyChallengeConfigJson() {
    }

    /**
     * Leaves durationInHours at 0, so an instance built this way fails the duration check in
     * validate as it stands.
     */
    public WeeklyChallengeConfigJson(String feedIdTemplate, String challengeId) {
        this.feedIdTemplate = feedIdTemplate;
        this.challengeId = challengeId;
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

    public String getFeedIdTemplate() {
        return feedIdTemplate;
    }

    public String getShareDeepLink() {
        return shareDeepLink;
    }
}
