/*
 * Side effects the challenge screen's presenter posts: opening one challenge, or closing the
 * screen.
 */
package app.welvodex;

import solderex.SoldeRexEntry;

public interface ChallengeState {
  abstract class OpenChallengeBase implements ChallengeState {
    public abstract SoldeRexEntry getChallenge();
  }

  enum ChallengeAction implements ChallengeState {
    CLOSE_SCREEN
  }
}
