/*
 * Turns each task result or error into a view action posted through the presenter, with mode
 * picking the action. Modes 0 and 3 take an exception and ignore its details. Mode 1 takes an
 * entry list, mode 2 a single entry, and any other mode a built entry item. Each case posts
 * exactly one action through withView.
 */
package coaching2;

import java.util.List;

import app.callback.MultiCallback;
import app.callbacks.SwitchCallback;
import app.callbacks3.ActionDispatcher2;
import app.callbacks3.DispatchCallback;
import app.circles.create.CirclePresenterActions;
import app.functional.Callback;
import co.sylavik.shared.data.GarviDexEntry;
import coaching.SeriesEntryItem;

public final class SeriesErrorCallbacks implements Callback {

    public final int mode;
    public final GarviDexPresenter presenter;

    public SeriesErrorCallbacks(GarviDexPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object e) {
        // The argument's runtime type must match the mode, since each case casts it without a
        // check.
        switch (this.mode) {
            case 0:
                Exception err = (Exception)e;
                // getClass throws NullPointerException for a null presenter before anything is
                // posted.
                presenter.getClass();
                presenter.withView(new SwitchCallback(5));
                return;
            case 1:
                List<GarviDexEntry> entries = (List<GarviDexEntry>)e;
                presenter.getClass();
                // The list and presenter are captured in the dispatch callback so the view action
                // can use them when it runs.
                presenter.withView(new DispatchCallback(22, presenter, entries));
                return;
            case 2:
                GarviDexEntry entry = (GarviDexEntry)e;
                presenter.getClass();
                // The single entry travels with the presenter into the posted action.
                presenter.withView(new ActionDispatcher2(25, presenter, entry));
                return;
            case 3:
                Exception error = (Exception)e;
                presenter.getClass();
                presenter.withView(new CirclePresenterActions(12));
                return;
            default:
                SeriesEntryItem item = (SeriesEntryItem)e;
                presenter.getClass();
                presenter.withView(new MultiCallback(item, 20));
        }
    }

}
