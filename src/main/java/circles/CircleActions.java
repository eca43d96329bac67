package circles;

import app.functional.Callback;
import joincircle.JoinCirclePresenter;

/**
 * Circle steps that run once a task has finished, picked by kind. Kind 2: the purchases of a user
 * joining a circle were restored (backup.ActionDispatcher 9); loading stops and the join goes on
 * when the user now has premium, else the screen shows its error state.
 */
public final class CircleActions implements Callback<Object> {
    public final Object target;
    public final int kind;

    public CircleActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 2: {
                JoinCirclePresenter presenter = (JoinCirclePresenter) target;
                presenter.withView(view -> {
                    view.hideLoading();
                    if (presenter.userManager.isPremium()) {
                        view.proceed();
                    } else {
                        view.showError();
                    }
                });
                return;
            }
            default:
                throw new IllegalStateException("CircleActions: no step for kind " + kind);
        }
    }
}
