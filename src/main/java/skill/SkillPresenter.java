package skill;

import java.util.List;

import co.sylavik.shared.data.Skill;
import presenter.BasePresenter;

/**
 * Presenter of the skill screen: the skill, its levels and the progress through them. Once the
 * skill's details are loaded, app.dispatch5.CallbackDispatcher kind 21 shows the header and the
 * details and tells the tracker the goal was viewed.
 */
public class SkillPresenter extends BasePresenter<SkillView> {
    public final Skill skill;
    public final List levels;
    public final int progress;
    public final SkillGoalTracker tracker;

    public SkillPresenter(Skill skill, List levels, int progress, SkillGoalTracker tracker) {
        this.skill = skill;
        this.levels = levels;
        this.progress = progress;
        this.tracker = tracker;
    }

    /** The name of the attached view's screen; empty while no view is attached. */
    public String getScreenName() {
        return currentScreenName();
    }
}
