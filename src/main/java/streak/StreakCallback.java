/*
 * Continuation helper whose kind picks one of six view updates, each casting the finished task's
 * result to the type that view expects. The same class also works as a reducer that writes the
 * task's Integer result into a streak state.
 */
package streak;

import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Note;

import com.google.common.collect.j0_2;

import app.callbacks4.LorviTroView;
import app.challenge.MainView;
import app.download.DownloadView;
import app.habit3.HabitRepositoryPresenter;
import app.habit3.HabitRepositoryView;
import app.mvi2.Reducer;
import app.lorvitro.ReminderKey;
import app.ritual.detail.RitualDetailView;
import app.tabs3.MainTabsView;
import app.task.Task2;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import streakmodel.StreakState;
import streakmodel.StreakStateValue;

public final class StreakCallback implements Reducer, BasePresenter.ViewAction {
    // selects which view update this instance performs
    public final int kind;
    public final Task2 task;

    public StreakCallback(int i, Task2 task2) {
        this.kind = i;
        this.task = task2;
    }

    @Override // presenter.BasePresenter.ViewAction
    public final void accept2(ScreenNamed screen) {
        switch (this.kind) {
            case 1:
                HabitRepositoryView habitRepositoryView = (HabitRepositoryView) screen;
                j0_2<RitualType> ritualTypes = HabitRepositoryPresenter.TIME_SLOTS;
                Habit habit = (Habit) this.task.getResult();
                habitRepositoryView.showHabit(habit);
                return;
            case 2:
                ((MainTabsView) screen).setFeatureEnabled((Boolean) this.task.getResult());
                return;
            case 3:
                MainView mainView = (MainView) screen;
                // Kind 3 only hides loading when the result is true; false leaves the view
                // unchanged, and a null result throws NullPointerException on unboxing.
                if (((Boolean) this.task.getResult()).booleanValue()) {
                    mainView.hideLoading();
                    return;
                }
                return;
            case 4:
                ((DownloadView) screen).showItem((Note) this.task.getResult());
                return;
            case 5:
                ((LorviTroView) screen).showSkipState((ReminderKey) this.task.getResult());
                return;
            // Any kind outside 1 to 5, including 0, lands here and expects a RitualDetailView and
            // a Boolean result; false shows nothing.
            default:
                RitualDetailView ritualDetailView = (RitualDetailView) screen;
                if (((Boolean) this.task.getResult()).booleanValue()) {
                    ritualDetailView.showCompletionCelebration();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object reduce2(Object obj) {
        StreakState streakState = (StreakState) obj;
        Integer num = (Integer) this.task.getResult();
        // Copies the incoming state into a builder so only currentStreakLength changes; for
        // example, a result of 7 yields the same state with length 7.
        StreakStateValue.Builder k = streakState.toBuilder();
        if (num != null) {
            k.currentStreakLength = num;
            return k.build();
        }
        // A null task result is rejected rather than stored.
        throw new NullPointerException("Null currentStreakLength");
    }
}
