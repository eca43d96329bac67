package challengemodel;

/**
 * A challenge's setup as configured under "info" in config_challenges; ChallengeInfoImpl holds
 * its values.
 */
public abstract class ChallengeInfo {

    /** The text explaining why to take the challenge ("whyInfo" in the config). */
    public abstract String getWhyDescription();

    /** The image of the ritual the challenge creates ("ritualResourceName" in the config). */
    public abstract String getRitualResourceName();
}
