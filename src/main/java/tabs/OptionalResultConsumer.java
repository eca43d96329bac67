/*
 * Callback that unwraps Optional task results for NavigationTabsPresenter, with caseIndex picking
 * how.
 */
package tabs;

import app.android.DispatchConsumer;

import app.functional.Callback;

import java.util.Optional;

import presenter.BasePresenter;

import app.congrat.screen.OptionalScreenAction;

public final class OptionalResultConsumer implements Callback {
    public final int caseIndex;
    public final NavigationTabsPresenter presenter;

    public OptionalResultConsumer(NavigationTabsPresenter navigationTabsPresenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = navigationTabsPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int caseIndex = this.caseIndex;
        BasePresenter basePresenter = this.presenter;
        switch (caseIndex) {
            // Case 0, used by refreshTabConfigs, acts only on a present value and ignores an empty
            // one.
            case 0:
                ((Optional) obj).ifPresent(new DispatchConsumer(basePresenter, 17));
                return;
            default:
                // Any other case, used by load, passes the whole Optional, empty or not, to the
                // view.
                basePresenter.withView(new OptionalScreenAction((Optional) obj, 5));
                return;
        }
    }
}
