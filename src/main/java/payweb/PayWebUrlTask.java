/*
 * Serves as both the Exception callback and a URL step for the pay-web chains. On error it logs
 * anything that is not an ApiException with the plan and always sends the view the error action.
 * As a function, it adds the plan param only when the URL lacks one, so a plan already in the URL
 * wins.
 */
package payweb;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;

import app.mappers.EntriesMapper;

import app.functional.Callback;
import app.functional.ThrowingFunction;

import app.task.Task2;

import deeplink.DeepLinkParams;

public final class PayWebUrlTask implements ThrowingFunction<DeepLinkParams, Task2<DeepLinkParams>>, Callback<Exception> {

    public final PayWebPresenter presenter;
    public final String plan;

    public PayWebUrlTask(PayWebPresenter presenter, String plan) {
        this.presenter = presenter;
        this.plan = plan;
    }

    @Override
    public final void accept(Exception error) {
        PayWebPresenterBase presenterBase = (PayWebPresenterBase) presenter;
        if (!(error instanceof ApiException)) {
            Ln.e("PayWebPresenter", error, "Unable to display pay web page url: %s", plan);
        }
        presenterBase.withView(new EntriesMapper(28));
    }

    @Override
    public final Task2<DeepLinkParams> apply3(DeepLinkParams urlParams) {

        if (b2_2.t0(plan) && urlParams.getQueryParameter("plan") == null) {
            urlParams.addQueryParameter("plan", plan);
        }

        return Task2.forResult(urlParams);
    }
}
