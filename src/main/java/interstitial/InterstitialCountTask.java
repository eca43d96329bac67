package interstitial;

import co.sylavik.shared.data.UserHabit;

import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import text.ListFormatter;

/**
 * Loads the habits, filters them for the given time, stores the text built from them
 * on the presenter and returns how many are left.
 */
public final class InterstitialCountTask implements Callable {

  public final InterstitialPresenter presenter;
  public final long              since;
  public final DateTime          now;

  public InterstitialCountTask(InterstitialPresenter presenter, long since, DateTime now) {
    this.presenter = presenter;
    this.since = since;
    this.now = now;
  }

  @Override
  public Object call() {
    List<UserHabit> userHabitList = presenter.context.findAllByRitual(since);
    userHabitList = presenter.tracker.selectInProgress(userHabitList, now);
    // The title is written to the presenter as a side effect and comes from the filtered list, so
    // it only matches the count this task returns.
    presenter.title = ListFormatter.toText(userHabitList);
    // The count is returned as a boxed Integer, which InterstitialCallback kind 0 casts back.
    return userHabitList.size();
  }
}
