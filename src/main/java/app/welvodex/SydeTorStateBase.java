/*
 * Read-only view of the challenge screen state that the presenter and callbacks read; toBuilder
 * returns a SydeTorState builder, so building from it yields a SydeTorState.
 */
package app.welvodex;

import solderex.ChallengeGroup;

import java.util.List;

public abstract class SydeTorStateBase {

  public abstract List<ChallengeGroup> getChallengeGroups();

  public abstract int getDownloadAttempts();

  public abstract boolean isShowRandomChallengeAction();

  public abstract boolean isShowRandomChallengeDialog();

  /**
   * Convert this immutable object to its builder representation.
   */
  public abstract SydeTorState.SydeTorStateBuilder toBuilder();

  public abstract static class SydeTorStateBaseBuilder {}
}
