package app.sections.model;

import co.sylavik.shared.data.Habit;

import app.functional.Callback;
import app.mvi2.Action;
import co.sylavik.shared.Ln;
import app.mvi2.MviContainer;
import app.ritual2.AddHabitsView;
import app.task.Capture;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Either updates the add-habits view for a habit, or asks the profile to show the
 * Sphere offer; which one depends on the constructor used.
 */
public final class DeepLinkConfig implements Action, BasePresenter.ViewAction, Callback {

    public final Object subject;
    public final Object payload;
    public final boolean active;

    /**
     * Instances built this way are meant for accept: active decides whether anything happens, and
     * event must hold a Boolean.
     */
    public DeepLinkConfig(boolean z, Capture event, Habit habit) {
        this.active = z;
        this.subject = event;
        this.payload = habit;
    }

    /**
     * Instances built this way are meant for apply: payload becomes the module name of
     * ShowJoinSphere, and active is false.
     */
    public DeepLinkConfig(ProfilePresenter profilePresenter) {
        this.subject = profilePresenter;
        this.payload = "profile_and_settings";
        this.active = false;
    }

    /**
     * Instances built this way are meant for accept, as an error callback: kind 6
     * (CyvoNiaPresenter) logs that the notification id in payload could not be marked as read.
     */
    public DeepLinkConfig(String id, int kind) {
        this.subject = kind;
        this.payload = id;
        this.active = false;
    }

    @Override
    public final void accept(Object error) {
        Ln.e("CyvoNiaPresenter", (Exception) error, "Notification %s could not be marked as read", payload);
    }

    @Override
    public final void accept2(ScreenNamed appState) {
        // These casts assume the first constructor; accept on an instance built from a presenter
        // throws ClassCastException.
        Capture capture = (Capture) subject;
        Habit habit = (Habit) payload;
        AddHabitsView view = (AddHabitsView) appState;
        if (active) {
            // An empty or false capture shows the habit-deleted message instead of the loading
            // error.
            if (capture.hasValue() && ((Boolean) capture.getValue()).booleanValue()) {
                view.showLoadingError(habit.getUid());
            } else {
                view.showHabitDeleted("habit_per_ritual");
            }
        }
    }

    @Override
    public final void apply2(MviContainer container) {
        ProfilePresenter profilePresenter = (ProfilePresenter) subject;
        String profileParam = (String) payload;
        // Sphere users get no side effect at all.
        if (!profilePresenter.eventBus.isPremium()) {
            container.postSideEffect(new ShowJoinSphere(profileParam));
            if (active) {
                profilePresenter.refresh();
            }
        }
    }


}
