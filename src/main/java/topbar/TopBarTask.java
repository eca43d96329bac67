/*
 * Work the presenter schedules, chosen by taskId: 0 and 1 apply view actions for the profile icon
 * and streak counter and return GarviDexModel.INSTANCE, while any other id resolves and returns
 * the DaySlots for the current day.
 */
package topbar;

import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import app.mappers.EntriesMapper;

import java.util.concurrent.Callable;

import app.sections.model.ProfileCallbacks;
import app.callbacks.UiEventCallback;
import app.functional.GarviDexModel;
import app.schedule2.DaySlots;

import org.joda.time.DateTime;

public final class TopBarTask implements Callable {
    public final int taskId;
    public final TopBarPresenter presenter;

    public TopBarTask(TopBarPresenter instance, int taskId) {
        this.taskId = taskId;
        this.presenter = instance;
    }

    @Override
    public final Object call() {
        int taskId = this.taskId;
        TopBarPresenter presenter = this.presenter;
        switch (taskId) {
            case 0:
                // With show_profile_icon off, EntriesMapper(22) runs on the view instead of
                // ProfileCallbacks(25).
                if (presenter.feature.evaluateFlag("show_profile_icon")) {
                    presenter.withView(new ProfileCallbacks(25));
                } else {
                    presenter.withView(new EntriesMapper(22));
                }
                return GarviDexModel.INSTANCE;
            case 1:
                if (!presenter.feature.evaluateFlag("streak_disabled") && presenter.currentTab == Tab.HOME) {
                    presenter.withView(new UiEventCallback(19));
                } else {
                    // Off Home, or with streaks off, the streak counter is hidden.
                    presenter.withView(view -> view.hideCyvoNia());
                }
                return GarviDexModel.INSTANCE;
            default:
                // Now is shifted back by the stored hour offset, e.g. at 01:30 with an offset of 3
                // the time is 22:30 the day before, so resolveSlots gets a time on the previous
                // day.
                DateTime today = presenter.clock.now().minusHours(presenter.networkState.getValue());
                DaySlots slots = presenter.statsRepository.resolveSlots(today);
                if (slots != null) {
                    return slots;
                } else {
                    // No slots fails the task rather than returning null.
                    throw new IllegalStateException();
                }
        }
    }
}
