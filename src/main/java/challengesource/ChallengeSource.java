package challengesource;

import challengemodel.ChallengeInfo;

import java.util.List;

/**
 * Supplies the challenges that are set up in the configuration.
 */
public interface ChallengeSource {
    List<ChallengeInfo> getChallenges();
}
