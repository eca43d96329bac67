/*
 * Continuation used by several presenters, with kind choosing the work. Kind 0 shows the
 * reinforcement offer on the congrats view, kind 1 hands the task and two holders to a ritual
 * presenter's view, and other kinds start a background content load.
 */
package app.home;

import app.skill3.DashboardPresenterBase;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import app.skilllevel.content.ContentLoadTask;
import config.TransformWork;
import presenter.BasePresenter;
import ritual.RitualPresenterImpl;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

public final class ReinforceTask implements Continuation2 {
    public final int kind;
    public final BasePresenter presenter;
    public final Object first;
    public final Object second;
    public final Object third;

    public ReinforceTask(BasePresenter presenter, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 0: {
                CongratPresenterImpl congratPresenter = (CongratPresenterImpl) presenter;
                CongratView view = (RitualCongratView) first;
                SkillLevel skillLevel = (SkillLevel) second;
                SkillLevel nextSkillLevel = (SkillLevel) third;
                // The ritual name shown comes from the presenter's ritualService display name.
                view.showReinforcement(skillLevel.getSkill(), nextSkillLevel, congratPresenter.ritualService.getDisplayName());
                return null;
            }
            case 1: {
                BasePresenter ritualPresenter = (RitualPresenterImpl) presenter;
                Ritual ritual = (Ritual) first;
                Capture firstCapture = (Capture) second;
                Capture secondCapture = (Capture) third;
                ritualPresenter.withView(new TransformWork(ritual, task, firstCapture, secondCapture, 3));
                return null;
            }
            default: {
                DashboardPresenterBase ritualAlarm = (DashboardPresenterBase) presenter;
                Capture firstCapture = (Capture) first;
                Capture secondCapture = (Capture) second;
                Capture thirdCapture = (Capture) third;
                // The background task itself is returned as this continuation's result.
                return Task2.callInBackground(new ContentLoadTask(ritualAlarm, secondCapture, thirdCapture, firstCapture, 3));
            }
        }
    }
}
