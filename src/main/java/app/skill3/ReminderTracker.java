/*
 * View action that SkillLevelPresenter2 runs on its SkillView. Kind 0 only shows currentSkill's
 * uid. Other kinds, such as the 1 that UpdateHandler uses after scheduleReminder, also clear the
 * loading state and track a "Skill Level Reminder Set" event with the screen, id, type and title.
 */
package app.skill3;

import app.analytics.AnalyticsEvent;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class ReminderTracker
        implements BasePresenter.ViewAction {
    public final int kind;
    public final SkillLevelPresenter2 presenter;

    public ReminderTracker(final SkillLevelPresenter2 presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept2(final ScreenNamed screenNamed) {
        switch (this.kind) {
            default: {
                final SkillView view = (SkillView) screenNamed;
                view.showSkillId(this.presenter.currentSkill.getUid());
                view.setLoading(false);
                // Reads currentSkill several times, so the presenter must have it assigned before
                // this action runs.
                AnalyticsEvent.track("Skill Level Reminder Set", new AnalyticsEvent.EventParams("Screen", this.presenter.currentScreenName(), "Id", this.presenter.currentSkill.getUid(), "Type", this.presenter.currentSkill.getType().toString(), "Name", this.presenter.currentSkill.getContentTitle()), true);
                return;
            }
            case 0: {
                ((SkillView) screenNamed).showSkillId(this.presenter.currentSkill.getUid());
                return;
            }
        }
    }
}
