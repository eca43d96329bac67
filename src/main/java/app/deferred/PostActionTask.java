/*
 * Callable that hands the presenter's view a handler built from the post, chosen by action type,
 * and always returns null.
 */
package app.deferred;

import actions.PledgeActionHandler;

import app.dailycheck2.CallbackHandler;

import content.ContentItem;

import presenter.BasePresenter;

import java.util.concurrent.Callable;

public final class PostActionTask implements Callable {
    public final int actionType;
    public final DeferredPostPresenter presenter;
    public final ContentItem post;

    public PostActionTask(DeferredPostPresenter deferredPostPresenter, ContentItem ritualCardTrainForHabit, int i) {
        this.actionType = i;
        this.presenter = deferredPostPresenter;
        this.post = ritualCardTrainForHabit;
    }

    @Override
    public final Object call() {
        // Type 0, used after an unlike to show the unliked copy, wraps the post in
        // PledgeActionHandler; every other value falls through to CallbackHandler.
        switch (this.actionType) {
            case 0:
                BasePresenter basePresenter = this.presenter;
                basePresenter.withView(new PledgeActionHandler(this.post, 2));
                return null;
            default:
                BasePresenter basePresenter2 = this.presenter;
                basePresenter2.withView(new CallbackHandler(this.post, 5));
                return null;
        }
    }
}
