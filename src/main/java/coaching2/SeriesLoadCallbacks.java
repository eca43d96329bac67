/*
 * Handles the first load of a series around a Capture. apply3 stores the loaded entry in the
 * capture and builds its item. In mode 0, accept posts the built item together with the capture to
 * the view. Any other mode logs the failed load and posts a ViewStateUpdater whose flag comes from
 * the capture.
 */
package coaching2;

import dispatch.CallbackDispatcher;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.task.Capture;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDexEntry;
import coaching.SeriesEntryItem;

public final class SeriesLoadCallbacks implements Callback, ThrowingFunction {

    public final int mode;
    public final GarviDexPresenter series;
    /**
     * Written with an entry by apply3. The error path reads it as a Boolean in-progress flag.
     */
    public final Capture flag;

    public SeriesLoadCallbacks(GarviDexPresenter presenter, Capture inProgress, int mode) {
        this.mode = mode;
        this.series = presenter;
        this.flag = inProgress;
    }

    @Override
    public final void accept(Object e) {
        switch (this.mode) {
            case 0:
                SeriesEntryItem item = (SeriesEntryItem)e;
                GarviDexPresenter presenter = this.series;
                Capture capture = this.flag;
                presenter.getClass();
                // The item and capture travel with the presenter inside the dispatcher, so the
                // view action reads them when it runs.
                presenter.withView(new CallbackDispatcher(8, presenter, item, capture));
            break;
            default:
                Exception exception = (Exception)e;
                GarviDexPresenter error = this.series;
                Capture inProgress = this.flag;
                error.getClass();
                // The load counts as in progress only when the capture holds a value and that
                // value is true. An empty capture counts as not in progress.
                boolean wasInProgress = false;
                if (inProgress.hasValue() && (Boolean)inProgress.getValue()) {
                    wasInProgress = true;
                }
                // The failure is logged first. ViewStateUpdater in mode 0 then shows retry and
                // subscribe when in progress, and otherwise re-enables downloads.
                Ln.e("GarviDexPresenter", exception, "Initial Load failed");
                error.withView(new ViewStateUpdater(wasInProgress, 0));
        }
    }

    @Override
    public final Object apply3(Object _garviDexEntry) {
        GarviDexEntry entry = (GarviDexEntry)_garviDexEntry;
        GarviDexPresenter presenter = this.series;
        presenter.getClass();
        // The entry is stored before building, so code holding this capture can see which entry
        // was loaded. The item is built with a null day and false.
        this.flag.setValue(entry);
        return presenter.buildEntryItem(entry, null, false);
    }
}
