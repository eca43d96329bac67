/*
 * Presents coaching categories. loadData runs DispatchCallable kind 22 and continues with
 * TaskContinuation3 kind 24, and buildCategoryList assembles the categories from stored stats
 * entries plus an optional configured category. onViewAttached and onViewDetached add and remove
 * this presenter as a SyncHelper listener, so onDataChanged runs only while a view is attached. A
 * data change starts a reload only once categoriesLoaded is true, which CallbackDispatcher kind 0
 * sets after showing categories.
 */
package presenter2;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.DataChange;
import co.sylavik.shared.feature.garvidex.config.data.model.GarviDexCategoryConfigJson;
import co.sylavik.shared.feature.garvidex.config.data.model.GarviDexConfigJson;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.coaching3.GarviDexItem;

import app.coaching2.TrainingOptions;

import app.async.TaskContinuation3;


import app.factories2.DispatchCallable;

import app.habit.background.SwitchFunction;

import presenter.ScreenNamed;

import app.config.ConfigProvider;

import app.repository.AppComponent;
import app.repository.GarviDexDao;

import app.android.TaskRunner;

import md0.z_2;
import md0.b0_2;

import sync.SyncHelper;

import app.task.Task2;

public final class GarviDexPresenter extends AbstractCoachingPresenter implements SyncHelper.Listener {

    public final AppComponent dataSource;
    public final TrainingOptions appConfig;
    public final SyncHelper eventSource;

    /**
     * Stays false until CallbackDispatcher kind 0 shows categories; until then onDataChanged
     * starts no task.
     */
    public boolean categoriesLoaded;

    /**
     * The series and their sessions that app.dailycheck2.CallbackHandler 14 shows on a GarviDexView;
     * null until set.
     */
    public List<GarviDex> series;
    public List<co.sylavik.shared.data.GarviDexEntry> sessions;

    public GarviDexPresenter(
            AppComponent dataSource,
            TrainingOptions appConfig,
            SyncHelper eventSource
    ) {
        this.categoriesLoaded = false;
        this.dataSource = dataSource;
        this.appConfig = appConfig;
        this.eventSource = eventSource;
    }

    @Override
    public void loadData() {
        // The continuation runs on Task2.DEFAULT_EXECUTOR. onDataChanged reuses TaskContinuation3
        // kind 24 but starts TaskRunner kind 28 and passes no executor.
        Task2.call(new DispatchCallable(this, 22))
                .continueWith(new TaskContinuation3(this, 24), Task2.DEFAULT_EXECUTOR, null);
    }

    public List<GarviDexItem> buildCategoryList() {
        // Build categories from the stored training categories, in position order
        AppComponent database = dataSource;
        // Each stats entry is mapped through SwitchFunction kind 12, and the result keeps the
        // store's order.
        List entries = database.getStatsStore().getAll();
        Stream stream = entries.stream();
        SwitchFunction goalToCategory = new SwitchFunction(this, 12);
        Stream mapped = stream.map(
                goalToCategory
        );
        List goalCategories = (List) mapped.collect(Collectors.toList());
        // Inject new category from config (by position)
        ConfigProvider appFeature = appConfig;

        // The configured category is added only when a config is present. Its position must lie
        // between 0 and the list size, or add throws IndexOutOfBoundsException; e.g. three mapped
        // entries allow positions 0 to 3.
        if (appFeature.getConfig().isPresent()) {
            GarviDexConfigJson appConfig = (GarviDexConfigJson) appFeature.getConfig().get();
            GarviDexCategoryConfigJson config = appConfig.category;
            // Insert the new category at configured position
            int position = config.position;

            GarviDexDao garviDexDao = database.getGarviDexDao();
            b0_2 garviDexQuery = new b0_2(GarviDex.columns);
            garviDexQuery.order(
                    z_2.byColumn(
                            GarviDex.positionColumn
                    )
            );
            // Series are scanned in position order, and the scan stops at the first one
            // hasStartedSeries reports. So hasStarted is true when any series has started, and
            // false when none exists.
            Iterator series = garviDexDao.queryEntities(garviDexQuery).iterator();
            boolean hasStarted = false;

            while (series.hasNext()) {
                GarviDex item = (GarviDex) series.next();
                boolean blockId = garviDexDao.hasStartedSeries(item);

                if (blockId) {
                    hasStarted = true;
                    break;
                }
            }

            GarviDexItem coachingCategory = new GarviDexItem(config, hasStarted);
            goalCategories.add(position, coachingCategory);
        }
        return goalCategories;
    }

    @Override
    public void onDataChanged(DataChange changedFlags) {
        // Changes that arrive before the first categories are shown are dropped, not queued.
        if (categoriesLoaded) {
            Task2.call(
                    new TaskRunner(this, 28)
            ).continueWith(new TaskContinuation3(this, 24));
        }
    }

    @Override
    public void onViewAttached(CoachingView screenNamed) {
        CoachingView coachingView = screenNamed;
        // The listener is registered only while a view is attached, so changes while detached are
        // not received.
        eventSource.addListener(this);
    }

    @Override
    public void onViewDetached(CoachingView screenNamed) {
        CoachingView coachingView = screenNamed;
        eventSource.removeListener(this);
    }
}
