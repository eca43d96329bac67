/*
 * Side effect that carries the challenge to open; the constructor rejects null, so getChallenge
 * never returns null.
 */
package app.welvodex;

import solderex.SoldeRexEntry;

public final class OpenChallenge extends ChallengeState.OpenChallengeBase {
  public final SoldeRexEntry challenge;

  public OpenChallenge(SoldeRexEntry challenge) {
    if (challenge == null) {
      throw new NullPointerException("Null challenge");
    }
    this.challenge = challenge;
  }

  @Override
  public SoldeRexEntry getChallenge() {
    return challenge;
  }

  @Override
  public String toString() {
    return "OpenChallenge{"
        + "challenge=" + challenge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OpenChallengeBase and compares challenges through its getter.
    if (o instanceof ChallengeState.OpenChallengeBase) {
      ChallengeState.OpenChallengeBase that = (ChallengeState.OpenChallengeBase) o;
      return this.challenge.equals(that.getChallenge());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Yields 1000003 ^ challenge.hashCode(), the same single-step scheme the other value types
    // here use per field.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= challenge.hashCode();
    return h$;
  }
}
