/*
 * Adds a present Optional value to the presenter's extra params, as lastName for step 0 and as
 * adId for any other step.
 */
package payweb;

import java.util.function.Consumer;

public final class ProfileIdConsumer implements Consumer<String> {
    public final PayWebPresenter presenter;
    public final int step;

    public ProfileIdConsumer(final PayWebPresenter presenter, int step) {
        this.presenter = presenter;
        this.step = step;
    }

    @Override
    public final void accept(final String lastName) {
        switch (step) {
            case 0:
                presenter.addParam("lastName", lastName);
                break;
            default:
                presenter.addParam("adId", lastName);
                break;
        }


    }
}
