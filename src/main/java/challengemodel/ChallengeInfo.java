package challengemodel;

import items.KeyedItem;

/**
 * A challenge's setup as configured under "info" in config_challenges; ChallengeInfoImpl holds
 * its values. Its key is the challenge id (feed.FeedItemFinder looks a challenge up by it).
 */
public abstract class ChallengeInfo extends KeyedItem {

    /** The text explaining why to take the challenge ("whyInfo" in the config). */
    public abstract String getWhyDescription();

    /** The image of the ritual the challenge creates ("ritualResourceName" in the config). */
    public abstract String getRitualResourceName();

    /** The challenge's title ("title" in the config); LorviTroPresenterImpl shows it as the goal of a free challenge. */
    public abstract String getTitle();
}
