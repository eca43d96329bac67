/*
 * Takes the string result of a pay-web task chain and passes it to the presenter's view wrapped in
 * a FlowCallback with code 8; both step values take the same path.
 */
package payweb;

import app.flow.FlowCallback;

import app.functional.Callback;


public final class PayWebErrorCallback implements Callback<String> {

    public final PayWebPresenter presenter;
    public final int step;

    public PayWebErrorCallback(PayWebPresenter presenter, int step) {
        this.presenter = presenter;
        this.step = step;
    }

    @Override
    public final void accept(String o) {
        switch (step) {
            case 0:
                presenter.withView(new FlowCallback(o, 8));
                break;
            default:
                presenter.withView(new FlowCallback(o, 8));
                break;
        }

    }
}
