/*
 * Serves CreateCirclePresenter as both a view action and a callback. As a view action it ignores
 * kind and shows the create or edit title from the presenter's mode. As a callback, kind 0
 * forwards a loaded CircleConfig into a view action, and any other kind sends a fixed one.
 */
package app.circles.create;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.circle2.CircleConfig;
import app.functional.Callback;
import app.callbacks3.DispatchCallback;
import app.camera.CallbackDispatcher;

public final class CreateCircleViewActions implements Callback, BasePresenter.ViewAction {

  public final CreateCirclePresenter presenter;
  public final int kind;

  public CreateCircleViewActions(final CreateCirclePresenter presenter, final int kind) {
    this.kind = kind;
    this.presenter = presenter;
  }

  @Override
  public final void accept2(ScreenNamed resource) {
    final CreateCircleView createCircleView = ((CreateCircleView)resource);
    if (presenter.mode.isCreate()) {
      createCircleView.showCreateTitle();
    } else {
      createCircleView.showEditTitle();
    }
  }

  @Override
  public final void accept(Object o) {
    switch (kind) {
      case 0:
        CircleConfig circle = ((CircleConfig)o);
        presenter.withView(new DispatchCallback(19, presenter, circle));
        break;
      default:
        presenter.withView(new CallbackDispatcher(27));
        break;
    }
  }

}
