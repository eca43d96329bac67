package app.viewcommands;

import app.coaching.presenter.CoachingView;
import app.ritual.detail.RitualDetailView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view command of RitualDetailPresenter; {@code kind} selects the view call. Kind 21 takes the
 * play tip away once its tap was handled (onRitualPlayClicked). Kind 22 opens the
 * add-habit screen (onAddHabitRequested with the habit limit not reached); kind 23 ends the alarm
 * label's tutorial. Kind 0 shows the coaching screen's empty state (DailyCoachingPresenter found no
 * coaching to start).
 */
public final class ViewCommand implements BasePresenter.ViewAction {
    public final int kind;

    public ViewCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 0:
                ((CoachingView) view).showEmptyState();
                return;
            case 2:
                // The daily coaching could not be loaded (SwitchActionWrapper 0).
                ((CoachingView) view).showError();
                return;
            case 11:
                // The journey progress could not be loaded (SwitchActionWrapper 3): its section hides.
                ((app.journey.JourneyView) view).hideJourneyProgress();
                return;
            case 5:
                // The edited profile is saved (the save showed the loading: TaskDispatcher 4).
                ((app.profile2.ProfileView) view).hideLoading();
                return;
            case 9:
                // The sphere tab's Subscription row without a subscription to manage.
                ((app.settings2.SettingsView) view).showError();
                return;
            case 21:
                ((RitualDetailView) view).hideRitualTip();
                return;
            case 22:
                ((RitualDetailView) view).openAddHabit();
                return;
            case 26:
                // The edited profile's save failed (SwitchActionWrapper 10): the retry dialog.
                ((app.profile2.ProfileView) view).showSaveError();
                return;
            case 23:
                // The alarm tutorial was seen (onRitualAlarmTutorialShown): its label stops pulsing.
                ((RitualDetailView) view).setRitualAlarmTutorialShown(false);
                return;
            default:
                throw new IllegalStateException("Unknown view command kind " + kind);
        }
    }
}
