/*
 * Turns a search query into a task for ChallengesPresenter: it waits timeoutMillis, then runs a
 * continuation given the presenter, the query and the container, and finally hands the outcome to
 * an ActionDispatcher.
 */
package app.welvodex;

import actions.ActionDispatcher;

import app.async.ResultContinuation;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.task.Task2;

import java.util.function.Function;

public final class ChallengeSearchFunction implements Function {
  public final ChallengesPresenter presenter;
  public final long timeoutMillis;
  public final Container callback;

  public ChallengeSearchFunction(ChallengesPresenter presenter, long timeoutMillis,
      MviContainer callback) {
    this.presenter = presenter;
    this.timeoutMillis = timeoutMillis;
    this.callback = callback;
  }

  @Override
  public Object apply(Object s) {
    // The input must be a String; other types fail the cast.
    String query = (String) s;
    ChallengesPresenter presenter = this.presenter;
    return Task2.delay(timeoutMillis)
        .onSuccessTask(new ResultContinuation(presenter, query, callback, 10))
        .continueWith(new ActionDispatcher(presenter, 9));
  }
}
