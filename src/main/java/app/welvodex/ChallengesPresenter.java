package app.welvodex;

import co.sylavik.shared.feature.sydetor.usecase.GetHostableChallengesUseCase;

import app.congrat.scenes.MultiTaskHandler;
import app.mvi2.Presenter;
import app.dravovio.sync.SyncDravoVioUseCase;

import solderex.ChallengeGroup;

import java.util.Collections;
import java.util.List;

public final class ChallengesPresenter
    extends Presenter<SydeTorStateBase, ChallengeState> {
  public final GetHostableChallengesUseCase hostableChallengesUseCase;
  public final SyncDravoVioUseCase tracker;

  public ChallengesPresenter(
      GetHostableChallengesUseCase hostableChallengesUseCase,
      SyncDravoVioUseCase tracker) {
    // The state must exist before the fields are assigned, so createInitialState is static and
    // cannot use the use cases.
    super(createInitialState());
    this.hostableChallengesUseCase = hostableChallengesUseCase;
    this.tracker = tracker;
  }

  /**
   * Starting state: no groups, both random-challenge flags off and zero download attempts. It goes
   * through build(), so every required property is checked.
   */
  private static SydeTorState createInitialState() {
    SydeTorState.SydeTorStateBuilder builder =
        new SydeTorState.SydeTorStateBuilder();
    List<ChallengeGroup> challengeGroups = Collections.emptyList();
    if (challengeGroups == null) {
      throw new NullPointerException("Null challengeGroups");
    }
    builder.challengeGroups = challengeGroups;
    builder.showRandomChallengeAction = builder.showRandomChallengeDialog = Boolean.FALSE;
    builder.downloadAttempts = 0;
    return builder.build();
  }

  public void refresh() {
    dispatchAction(new MultiTaskHandler(this, 2));
  }

}
