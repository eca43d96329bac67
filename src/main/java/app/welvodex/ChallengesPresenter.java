/*
 * Drives the challenge screen. Its state is a SydeTorStateBase held in the inherited container and
 * changed through updateState, and its side effects are ChallengeState values posted to open a
 * challenge or close the screen. Each public method maps one user action to a state update, a
 * dispatched action or a side effect. The random challenge flow takes two steps: the dice sets a
 * flag that shows a confirm dialog, and confirming draws from the challenges already in state.
 */
package app.welvodex;

import co.sylavik.shared.feature.sydetor.usecase.GetHostableChallengesUseCase;

import app.congrat.scenes.MultiTaskHandler;
import app.repository.ChallengeRepository;
import app.mvi2.Presenter;
import app.dravovio.sync.SyncDravoVioUseCase;

import solderex.ChallengeGroup;
import solderex.SoldeRexEntry;
import solderex.SoldeRexItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class ChallengesPresenter
    extends Presenter<SydeTorStateBase, ChallengeState> {
  public final GetHostableChallengesUseCase hostableChallengesUseCase;
  public final SyncDravoVioUseCase syncDravoVioUseCase;
  /** The stored challenges the search reads (app.async.ResultContinuation 10). */
  public final ChallengeRepository repository;

  public ChallengesPresenter(
      GetHostableChallengesUseCase hostableChallengesUseCase,
      SyncDravoVioUseCase syncDravoVioUseCase) {
    super(createInitialState());
    this.hostableChallengesUseCase = hostableChallengesUseCase;
    this.syncDravoVioUseCase = syncDravoVioUseCase;
    // Taken from the use case, so the search and the use case share one repository.
    this.repository = hostableChallengesUseCase.challengeRepository;
  }

  /**
   * Starts with no groups, both random challenge flags false and zero download attempts; loading
   * is left unset, which build turns into false.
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

  /** The close badge: the screen closes on the CLOSE_SCREEN side effect. */
  public void onCloseScreenClicked() {
    dispatchAction(new coaching2.ActionDispatcher(8));
  }

  /** A challenge card: its intro opens. */
  public void onChallengeSelected(SoldeRexEntry challenge) {
    container.postSideEffect(new OpenChallenge(challenge));
  }

  /** The roll-the-dice button asks first, with the random challenge dialog. */
  public void onDiceClicked() {
    container.updateState(state -> {
      // toBuilder copies every current value, so only the dialog flag changes.
      SydeTorState.SydeTorStateBuilder builder = state.toBuilder();
      builder.showRandomChallengeDialog = Boolean.TRUE;
      return builder.build();
    });
  }

  /** The dialog's confirm: the dialog closes and one of the listed challenges, drawn at random, opens. */
  public void onConfirmRandomChallengeClicked() {
    container.updateState(new coaching2.ActionDispatcher(10));
    List<SoldeRexEntry> challenges = new ArrayList<>();
    // Reads the state after the update above and keeps only SoldeRexEntry items, skipping other
    // kinds of group entries.
    for (ChallengeGroup group : container.state.getChallengeGroups()) {
      for (SoldeRexItem item : group.getEntries()) {
        if (item instanceof SoldeRexEntry) {
          challenges.add((SoldeRexEntry) item);
        }
      }
    }
    if (!challenges.isEmpty()) {
      // nextInt(size) picks an index from 0 to size − 1, for example 0, 1 or 2 for three
      // challenges; with no challenges, nothing opens.
      onChallengeSelected(challenges.get(new Random().nextInt(challenges.size())));
    }
  }

  /** The dialog's dismiss: the dialog closes. */
  public void onCancelRandomChallengeClicked() {
    container.updateState(new coaching2.ActionDispatcher(11));
  }

}
