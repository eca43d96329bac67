/*
 * Error callback for a circle-feed presenter. The Exception it receives is cast but not otherwise
 * used, and kind only picks the view action posted through runOnView: CirclePresenterActions(1)
 * for kind 0, and PresenterCallback(2) for any other value.
 */
package actions;

import app.circles.create.CirclePresenterActions;

import app.dorvoza.PresenterCallback;

import app.functional.Callback;

import presenter.BasePresenter;

public final class ErrorCallback implements Callback {

    public final int kind;

    public final CircleFeedPresenter presenter;

    public ErrorCallback(CircleFeedPresenter circleFeedPresenter, int i) {
        this.kind = i;
        this.presenter = circleFeedPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        BasePresenter basePresenter = this.presenter;
        switch (i) {
            case 0:
                // The cast still throws ClassCastException if the callback is given anything other
                // than an Exception.
                Exception exc = (Exception) obj;
                BasePresenter basePresenter2 = basePresenter;
                basePresenter2.getClass();
                basePresenter2.runOnView(new CirclePresenterActions(1));
                return;
            default:
                Exception exc2 = (Exception) obj;
                BasePresenter basePresenter3 = basePresenter;
                basePresenter3.getClass();
                basePresenter3.runOnView(new PresenterCallback(2));
                return;
        }
    }
}
