package challengemodel;

/**
 * The share step a challenge may show (ChallengeShareStepConfigJson.toModel makes one).
 */
public abstract class ChallengeShareStep {
}
