/*
 * Receives the presenter's asynchronous results, with taskId telling them apart: id 0 gets the
 * habit list from refresh2 and id 1 gets the optional result of the secondary-tab lookup. For
 * habits it starts or stops feeding unseen counts into the presenter's CyvoNiaListener, then
 * passes the habits to the view; for tabs it asks the view to show the current tab or runs another
 * view action. An instance with id 2 serves only as the view action whose accept2 shows the
 * current tab.
 */
package topbar;

import app.callbacks.UiEventCallback;
import app.functional.Callback;
import app.circles.create.CirclePresenterActions;
import app.journal2.ActionRouter;
import app.notifications.UnseenCountLoader;
import app.operation.PredicateFilter;
import app.repository.Consumer2;
import app.today2.ActionDispatcher;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import cyvonia.CyvoNiaCallback;
import cyvonia.CyvoNiaTransform;
import cyvonia.CyvoNiaRepository;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

public final class TopBarDataListener implements Callback, BasePresenter.ViewAction {
    public final int taskId;
    public final TopBarPresenter presenter;

    public TopBarDataListener(TopBarPresenter instance, int taskId) {
        this.taskId = taskId;
        this.presenter = instance;
    }

    @Override
    public final void accept(Object result) {
        switch (this.taskId) {
            case 0: {
                TopBarPresenter presenter = this.presenter;
                Collection habits = (List) result;

                // One matching habit is enough to enable the feed; the stream stops at the first
                // match.
                boolean cyvoNiaEnabled = habits.stream().anyMatch(new PredicateFilter(23));
                if (cyvoNiaEnabled) {
                    UnseenCountLoader loader = presenter.cyvoNiaRepository;
                    CyvoNiaListener listener = presenter.notificationListener;
                    // Locks are taken loader first, then seenIds, the same order used in the
                    // disable branch below and in TopBarPresenter.onViewDetached; keeping one
                    // order everywhere keeps the nested locking from deadlocking.
                    synchronized (loader) {
                        loader.unseenCount = listener;
                        CyvoNiaRepository repository = loader.repository;
                        synchronized (repository.seenIds) {
                            repository.seenIds.add(loader);
                        }
                    }
                    CyvoNiaRepository repository = loader.repository;
                    // With no stored time the default 0 makes the gap the whole clock value, so a
                    // refresh runs.
                    long lastRefresh = repository.store.getLong("CyvoNiaRepository_LastRefresh", 0L);
                    // refresh the feed at most once every four hours
                    if (repository.clock.now().getMillis() - lastRefresh > 14400000L) {
                        // 14400000 ms is 4 h × 3600 s × 1000. The chain ends as the FCM user-activity
                        // refresh's does: the result and a fetch failure are both dropped.
                        repository.prefs.fetchNotifications(false)
                                .map(new CyvoNiaTransform(repository, 0))
                                .peek(new CyvoNiaCallback(repository, 0))
                                .subscribe(new CirclePresenterActions(29), new ActionRouter(5));
                    }
                } else {
                    UnseenCountLoader loader = presenter.cyvoNiaRepository;
                    synchronized (loader) {
                        // Undoes the registration above: the presenter's listener is replaced by
                        // Consumer2.Holder.instance and the loader leaves seenIds.
                        loader.unseenCount = Consumer2.Holder.instance;
                        CyvoNiaRepository repository = loader.repository;
                        synchronized (repository.seenIds) {
                            repository.seenIds.remove(loader);
                        }
                    }
                }

                // Runs in both branches, so the view gets the habits whether or not the feed is
                // enabled.
                presenter.withView(new ActionDispatcher(3, presenter, habits));
                return;
            }
            default: {
                Optional<?> tabType = (Optional<?>) result;

                TopBarPresenter presenter = this.presenter;
                if (tabType.isPresent()) {
                    final Tab currentTab = (Tab) tabType.get();
                    presenter.withView(new TopBarDataListener(presenter, 2));
                } else {
                    presenter.withView(new UiEventCallback(20));
                }
                return;
            }
        }
    }

    @Override
    public final void accept2(ScreenNamed a_) {
        final TopBarView topBarView = (TopBarView) a_;

        Tab selectedTab = presenter.currentTab;
        topBarView.showCurrentTab();
    }
}
