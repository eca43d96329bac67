/*
 * Presenter-bound observer: a changed card starts TaskContinuation with the card's string on the
 * background executor, then PlanRefreshTask kind 1; a top content item reaches the view as
 * CallbackHandler kind 18.
 */
package app.today2;

import today.TodayPresenter;
import app.functional.Callback;
import app.continuations.TaskContinuation;
import app.dailycheck2.CallbackHandler;
import app.home.content.HomeContentItem;
import notifications.NotifierBase;
import app.task.Task2;

public final class TodayRefreshObserver
implements Callback<HomeContentItem>,
NotifierBase.CardCallback {

	public final TodayPresenter presenter;

	public TodayRefreshObserver(TodayPresenter today2TodayPresenter) {
		this.presenter = today2TodayPresenter;
	}

	@Override
	public final void onCardChanged(String str) {
		TodayPresenter presenter = this.presenter;
		// forResult(null) is an already finished start, so the first real step runs on the
		// background executor.
		Task2.forResult((Object) null).continueWithTask(new TaskContinuation(str, presenter), Task2.BACKGROUND_EXECUTOR, null).continueWithTask(new PlanRefreshTask(presenter, 1));
	}

	@Override
	public final void accept(HomeContentItem homeContentItem) {
		this.presenter.withView(new CallbackHandler(homeContentItem, 18));
	}
}
