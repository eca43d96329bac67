/*
 * Handles GarviDexPresenter results in modes chosen by kind, and also works as a mapper. accept
 * kind 0 routes an entry to its player when it is not downloaded or the presenter is fullscreen,
 * and preloads it otherwise. Kind 1 always preloads, and other kinds hand each list element to
 * DispatchConsumer kind 8. apply3 starts one background SeriesItemFactory task per entry and
 * returns a task joining them all.
 */
package coaching2;

import co.sylavik.shared.data.GarviDexEntry;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.task.Task2;
import app.ui.today.DispatchConsumer;
import ui.UiAction;

import java.util.ArrayList;
import java.util.List;

public final class SeriesResultHandler implements Callback, ThrowingFunction {
    public final int kind;
    public final GarviDexPresenter presenter;

    public SeriesResultHandler(GarviDexPresenter garviDexPresenter, int kind) {
        this.kind = kind;
        this.presenter = garviDexPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        GarviDexPresenter garviDexPresenter = this.presenter;
        switch (kind) {
            case 0:
                GarviDexEntry garviDexEntry = (GarviDexEntry) obj;
                if (!garviDexPresenter.coachingManager.isDownloaded(garviDexEntry) || garviDexPresenter.fullscreen) {
                    // The entry is routed to its player (camera.impl.DispatchingCallback 21: routeEntry).
                    garviDexPresenter.withView(new app.camera.impl.DispatchingCallback(21, garviDexPresenter, garviDexEntry));
                    return;
                }
                // An entry at position 1 also gets UiAction 28 before the preload. intValue throws
                // NullPointerException if the position property is absent.
                boolean isFirstEntry = garviDexEntry.get(GarviDexEntry.positionProperty).intValue() == 1;
                if (isFirstEntry) {
                    garviDexPresenter.withView(new UiAction(28));
                }
                garviDexPresenter.preloadEntry(garviDexEntry);
                return;
            case 1:
                garviDexPresenter.preloadEntry((GarviDexEntry) obj);
                return;
            default:
                garviDexPresenter.getClass();
                ((List) obj).forEach(new DispatchConsumer(garviDexPresenter, 8));
                return;
        }
    }

    @Override
    public final Object apply3(Object obj) {
        List list = (List) obj;
        GarviDexPresenter garviDexPresenter = this.presenter;
        garviDexPresenter.getClass();
        ArrayList arrayList = new ArrayList();
        for (GarviDexEntry garviDexEntry : (List<GarviDexEntry>) list) {
            String uid = garviDexEntry.getUid();
            // Progress is read from the download manager per uid, so each row is built with its
            // entry's current download percent.
            Integer progress = garviDexPresenter.coachingManager.getProgressPercent(uid);
            arrayList.add(Task2.callInBackground(new SeriesItemFactory(garviDexPresenter, false, garviDexEntry, progress)));
        }
        // The joined task completes once every item task has; with an empty list, no factory task
        // is started.
        return Task2.whenAll(arrayList);
    }
}
