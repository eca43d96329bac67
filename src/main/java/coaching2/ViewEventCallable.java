/*
 * A Callable that GarviDexPresenter runs through callOnUiThread; it sends one command to the view
 * and returns null. Kind 0, from refresh, sends ScreenViewAction 6. Kind 1, from an unhandled
 * download state in openSeriesEntry, sends ViewCommand 10. Any other kind sends DisplayAction 12.
 */
package coaching2;

import display.DisplayAction;
import screen.ScreenViewAction;
import views.ViewCommand;

import java.util.concurrent.Callable;

public final class ViewEventCallable implements Callable {
    public final int kind;
    public final GarviDexPresenter presenter;

    public ViewEventCallable(GarviDexPresenter garviDexPresenter, int kind) {
        this.kind = kind;
        this.presenter = garviDexPresenter;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        GarviDexPresenter garviDexPresenter = this.presenter;
        switch (kind) {
            case 0:
                garviDexPresenter.getClass();
                garviDexPresenter.withView(new ScreenViewAction(6));
                return null;
            case 1:
                garviDexPresenter.getClass();
                garviDexPresenter.withView(new ViewCommand(10));
                return null;
            default:
                garviDexPresenter.getClass();
                garviDexPresenter.withView(new DisplayAction(12));
                return null;
        }
    }
}
