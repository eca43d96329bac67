/*
 * Reacts to the background sign-in check the presenter starts. In mode 0 a true result sends
 * CirclePresenterActions(6) to the view and false joins the selected circles; any other mode joins
 * on false and does nothing on true.
 */
package torteno;

import app.circles.create.CirclePresenterActions;
import app.functional.Callback;

public final class OnboardingStepListener implements Callback {

    public final TorteNoPresenter presenter;
    public final int mode;

    public OnboardingStepListener(TorteNoPresenter torteNoPresenter, int i) {
        this.mode = i;
        this.presenter = torteNoPresenter;
    }

    @Override
    public final void accept(Object o) {
        switch (this.mode) {
            case 0: {
                Boolean bool = (Boolean) o;
                if (bool) {
                    this.presenter.withView(new CirclePresenterActions(6));
                } else {
                    this.presenter.joinSelectedCircles();
                }
                return;
            }
            default: {
                Boolean bool = (Boolean) o;
                if (!bool) {
                    this.presenter.joinSelectedCircles();
                }
                return;
            }
        }
    }
}
