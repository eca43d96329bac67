/*
 * Adds a present Optional value to the presenter's extra params, as firstName for step 0 and as
 * firebaseAppInstanceId for any other step.
 */
package payweb;

import java.util.function.Consumer;

public final class ProfileNameConsumer implements Consumer<String> {
    public final PayWebPresenter presenter;
    public final int step;

    public ProfileNameConsumer(final PayWebPresenter presenter, int step) {
        this.presenter = presenter;
        this.step = step;
    }

    @Override
    public final void accept(final String firstName) {
        switch (step) {
            case 0:
                presenter.addParam("firstName", firstName);
                break;
            default:
                presenter.addParam("firebaseAppInstanceId", firstName);
                break;
        }

    }
}
