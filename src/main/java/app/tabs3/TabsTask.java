/*
 * Continuation with three jobs picked by kind, each reading or setting MainTabsPresenter state
 * inside a Task2 chain. Kind 0 runs in loadInitialState's background step and kind 1 in
 * onTabsChanged. Any other kind, such as 2, stores the challenge result.
 */
package app.tabs3;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import sync.SyncHelper;
import app.tabs.TabsProvider;
import app.task.Continuation2;
import app.task.Task2;

import java.util.ArrayList;
import java.util.List;

public final class TabsTask implements Continuation2 {
    public final int kind;
    public final MainTabsPresenter presenter;

    public TabsTask(MainTabsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        MainTabsPresenter presenter = this.presenter;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // shouldRefresh becomes true when the goal repository database's
                // h(SkillLevel.class, null) is above zero.
                presenter.shouldRefresh = presenter.appComponent.getGoalRepository().database.h(SkillLevel.class, null) > 0;
                boolean hasGoals = presenter.shouldRefresh;
                if (!hasGoals) {
                    // Otherwise the presenter is removed and then added as a sync listener, so it
                    // waits for onSubscriptionUpdate to set shouldRefresh.
                    SyncHelper tabsRouter = presenter.syncHelper;
                    tabsRouter.removeListener(presenter);
                    MainTabsPresenter presenter2 = this.presenter;
                    SyncHelper tabsRouter2 = presenter2.syncHelper;
                    tabsRouter2.addListener(presenter2);
                }

                TabsProvider tabsProvider = presenter.tabsProvider;
                // Because loadInitialState uses continueWithTask, the steps after this one
                // continue from this returned tabs task.
                return tabsProvider.getTabs();
            case 1:
                MainTabsPresenter presenter1 = presenter;
                List<Tab> tabs = (List<Tab>)task.getResult();
                Feature feature = presenter1.feature;
                String mmfKey = "mmf";
                boolean bool = feature.evaluateFlag(mmfKey);
                // Example: with the flag on and tabs without TRAINING the result is true; with the
                // flag off, or tabs holding TRAINING, it is false.
                if (bool) {

                    boolean contains = tabs.contains(Tab.TRAINING);
                    if (!contains) {
                        return true;
                    }
                }
                return false;
        }
        MainTabsPresenter presenter3 = presenter;
        // A failed task yields false instead of its result being read.
        boolean failed = task.isFaulted();
        if (failed) {
            presenter3.isMMFEnabled = false;
        } else {
            Boolean mmfEnabled = (Boolean)task.getResult();
            presenter3.isMMFEnabled = mmfEnabled;
        }
        return null;
    }
}
