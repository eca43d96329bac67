/*
 * Handles the outcome of a challenge load for ChallengesPresenter, chosen by id. Id 0 treats it as
 * a failure and schedules a delayed reload while fewer than three attempts are recorded. Any other
 * id stores the loaded groups in the screen state and may trigger one immediate reload.
 */
package app.welvodex;

import app.circles.create.CirclePresenterActions;
import app.android.ResultMapper;
import app.android.SwitchPredicate;
import app.callbacks.SwitchCallback;
import app.callbacks3.DelayedReload;
import app.functional.Callback;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.postdetails.SwitchTask;

import solderex.ChallengeGroup;

import java.util.Collection;
import java.util.List;

public final class ChallengeLoadCallback implements Callback {
  public final int id;
  public final ChallengesPresenter presenter;
  public final Container call;

  public ChallengeLoadCallback(ChallengesPresenter presenter, MviContainer call, int id) {
    this.id = id;
    this.presenter = presenter;
    this.call = call;
  }

  @Override
  public void accept(Object result) {
    switch (id) {
      case 0: {
        // Loading failed: retry with a growing delay, at most three times
        ChallengesPresenter presenter = this.presenter;
        MviContainer container = (MviContainer) call;
        // The delay is attempts × 5000 ms: 0 gives an immediate reload, 2 gives 10000 ms, and from
        // 3 on nothing is dispatched.
        int attempts = ((SydeTorStateBase) container.state).getDownloadAttempts();
        if (attempts < 3) {
          container.updateState(new CirclePresenterActions(18));
          presenter.dispatchAction(new DelayedReload(presenter, attempts * 5000L));
        }
        return;
      }
      default: {
        ChallengesPresenter presenter = this.presenter;
        // The result must be a List of ChallengeGroup; anything else fails the cast.
        Collection<ChallengeGroup> groups = (List<ChallengeGroup>) result;
        boolean anyMatch = groups.stream().flatMap(new ResultMapper(26)).anyMatch(new SwitchPredicate(9));
        SwitchTask stateUpdate = new SwitchTask(1, presenter, groups);
        MviContainer container = (MviContainer) call;
        container.updateState(stateUpdate);
        // Reads the attempt count after the groups update, and dispatches the zero-delay reload
        // only when no attempt has been counted yet.
        if (anyMatch && ((SydeTorStateBase) container.state).getDownloadAttempts() == 0) {
          container.updateState(new SwitchCallback(18));
          presenter.dispatchAction(new DelayedReload(presenter, 0L));
        }
        return;
      }
    }
  }
}
