/*
 * Pairs a failure callback with a row replacer for GarviDexPresenter. accept reports the failure
 * to the view whatever the exception is: kind 0, used by executeEntryAction, sends
 * ScreenViewAction 7, and any other kind sends UiAction 29. apply3 swaps the built item into
 * seriesItems and returns it, so the buildEntryItem chain continues with that item.
 */
package coaching2;

import coaching.SeriesItem;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import items.ItemReplaceFunction;
import screen.ScreenViewAction;
import ui.UiAction;

import java.util.List;
import java.util.stream.Collectors;

public final class SeriesErrorHandler implements Callback, ThrowingFunction {
    public final int kind;
    public final GarviDexPresenter presenter;

    public SeriesErrorHandler(GarviDexPresenter garviDexPresenter, int kind) {
        this.kind = kind;
        this.presenter = garviDexPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        GarviDexPresenter garviDexPresenter = this.presenter;
        switch (kind) {
            case 0:
                ((Exception) obj).getClass();
                garviDexPresenter.getClass();
                garviDexPresenter.withView(new ScreenViewAction(7));
                return;
            default:
                ((Exception) obj).getClass();
                garviDexPresenter.getClass();
                garviDexPresenter.withView(new UiAction(29));
                return;
        }
    }

    @Override
    public final Object apply3(Object obj) {
        SeriesItem seriesItem = (SeriesItem) obj;
        GarviDexPresenter garviDexPresenter = this.presenter;
        // The field is reassigned to a newly collected list rather than changed in place, so
        // anyone still holding the old list keeps the old rows.
        garviDexPresenter.seriesItems = (List) garviDexPresenter.seriesItems.stream().map(new ItemReplaceFunction(seriesItem, 2)).collect(Collectors.toList());
        return seriesItem;
    }
}
