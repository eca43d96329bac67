/*
 * Runs one step of the weekly challenge presenter's task chain, chosen by the mode fixed at
 * construction. Modes 0 and 1 pass the finished task to the view inside a view action and yield
 * null. Any other mode reads the task's result as a Ritual and switches half-screen and simple
 * alarms to full screen, saving only a ritual it changed. It then returns whether the user tasks
 * re-enabled that ritual's reminders.
 */
package app.challenge;

import actions.ViewUpdateAction;
import app.results.TaskResultAction;
import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.AlarmType;

public final class MainAlarmCheck implements Continuation2 {
    /**
     * The presenter gives this continuation access to both the view and the data repositories.
     */
    public final WeeklyChallengePresenter presenter;
    /**
     * Chooses the branch that continueWith runs; it is read on every call and never changed.
     */
    public final int mode;

    public MainAlarmCheck(final WeeklyChallengePresenter requirement, final int useMode) {
        this.mode = useMode;
        this.presenter=requirement;
    }
    
    @Override
    public final Object continueWith(final Task2 task2) {
        final int mode = this.mode;
        final WeeklyChallengePresenter presenter = this.presenter;
        switch (mode) {
            case 0:
                presenter.withView(new TaskResultAction(7, task2));
                return null;
            case 1:
                presenter.withView(new ViewUpdateAction(3, task2));
                return null;
            default:
                boolean i;
                // A task with no result yields false, leaving every ritual and its reminders
                // untouched.
                if (task2.getResult() == null) {
                    i = false;
                }
                else {
                    // The cast assumes the task completed with a Ritual; a result of any other
                    // type throws here.
                    final Ritual ritual = (Ritual)task2.getResult();
                    // Alarms are always upgraded to full screen before scheduling
                    switch (ritual.getAlarmType()) {
                        case FULL_SCREEN: {
                            break;
                        }
                        case HALF_SCREEN:
                        case SIMPLE: {
                            ritual.setAlarmType(AlarmType.FULL_SCREEN);
                            // The save happens only when the type actually changes, so a ritual
                            // that is already full screen is not written again.
                            presenter.dataManager.getRitualRepository().saveRitual(ritual);
                            break;
                        }
                        default: {
                            // An unexpected type is only logged, and reminders are still
                            // re-enabled below with the type left as it was.
                            Ln.e("MainPresenter", "wrong alarm type %s", ritual.getAlarmType());
                            break;
                        }
                    }
                    i = presenter.userTasks.get().reenableReminders(ritual);
                }
                // The boolean is boxed and becomes the result that the next task in the chain
                // receives.
                return i;
        }
    }
}
