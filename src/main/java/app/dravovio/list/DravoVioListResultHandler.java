/*
 * Runs after DravoVioListItemsCallable finishes. It resets the presenter's items list to the track
 * rows of the result and may start a follow-up background task. It then passes every row, headers
 * included, to the view together with section colors read from the remote config.
 */
package app.dravovio.list;

import app.challenge.MainWorker;
import app.colorconfig.SectionColors;
import app.dispatch5.CallbackDispatcher;
import app.sections.model.ProfileTask;
import app.task.Continuation2;
import app.task.Task2;

import listitems.ListItem;
import listitems.DravoVioListItem;

import editorial3.CaseMapper;

import today.plan.PropertyExtractor;

import java.util.ArrayList;
import java.util.List;

public final class DravoVioListResultHandler implements Continuation2<List<ListItem>, Void> {
    public final DravoVioListPresenterImpl presenter;
    public final boolean firstLoad;
    public final boolean fromCache;

    public DravoVioListResultHandler(DravoVioListPresenterImpl presenter, boolean firstLoad, boolean fromCache) {
        this.presenter = presenter;
        this.firstLoad = firstLoad;
        this.fromCache = fromCache;
    }

    @Override
    public Void continueWith(Task2<List<ListItem>> task) {
        final List<ListItem> items = task.getResult();

        // prepare
        presenter.items = new ArrayList<>();
        // presenter.items is rebuilt from scratch on every result and keeps only ReportItems, in
        // list order. Headers and DravoVioItems are left out.
        for (ListItem item : items) {
            if (!(item instanceof DravoVioListItem)) {
                continue;
            }
            DravoVioListItem reportItem = (DravoVioListItem) item;
            Boolean canceled = presenter.pendingStates.get(reportItem.dravoVio.getUid());
            if (canceled != null) {
                canceled.booleanValue();
            }
            presenter.items.add(reportItem);
        }

        // The follow-up runs only for a first, non-cached load with at least one row, so neither
        // loadItems nor setLoading(true) ever reaches it.
        if (firstLoad && !fromCache) {
            if (!items.isEmpty()) {
                Task2.callInBackground(new MainWorker(presenter, 6))
                        .continueWith(new ProfileTask(presenter, 15), Task2.BACKGROUND_EXECUTOR, null);
            }
        }

        // show
        SectionColors colorsOptional = (SectionColors) presenter.configProvider.getConfig().map(new PropertyExtractor(28)).map(new CaseMapper(15)).orElse(null);
        presenter.withView(new CallbackDispatcher(29, presenter, colorsOptional, items));

        return null;
    }
}
