package app.welvodex;

import solderex.SoldeRexEntryModel2;

/**
 * Values of this type are either an OpenChallengeBase carrying a challenge or a ChallengeAction.
 */
public interface ChallengeState {
  abstract class OpenChallengeBase implements ChallengeState {
    public abstract SoldeRexEntryModel2 getChallenge();
  }

  enum ChallengeAction implements ChallengeState {
    CLOSE_SCREEN
  }
}
