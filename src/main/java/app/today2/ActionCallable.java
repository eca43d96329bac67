/*
 * Defers posting a view action to a TodayPresenter until Callable.call() runs. The kind field
 * picks one of two fixed actions, and both branches return GarviDexModel.INSTANCE.
 */
package app.today2;

import today.TodayPresenter;
import app.callbacks.UiEventCallback;
import app.login.StaticViewAction;
import app.functional.GarviDexModel;
import java.util.concurrent.Callable;
import presenter.BasePresenter;

public final class ActionCallable implements Callable {

    // Selects which view action call() posts.
    public final int kind;

    public final TodayPresenter presenter;

    public ActionCallable(TodayPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        BasePresenter basePresenter = this.presenter;
        // Only 0 picks the first branch, and every other value, negative ones included, takes
        // default. For example, kind 7 posts UiEventCallback(16).
        switch (kind) {
            case 0:
                StaticViewAction viewAction = new StaticViewAction(5);
                basePresenter.withView(viewAction);
                return GarviDexModel.INSTANCE;
            default:
                basePresenter.withView(new UiEventCallback(16));
                return GarviDexModel.INSTANCE;
        }
    }
}
