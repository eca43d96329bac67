/*
 * Abstract presenter for an aggregated feed view, with a refresh and a subscription teardown.
 */
package actions;

import presenter.BasePresenter;

public abstract class AggregatedFeedBasePresenter extends BasePresenter<AggregatedFeedView> {
	public abstract void refresh();

	public abstract void clearSubscriptions();
}
