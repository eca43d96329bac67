package app.skill3;

import org.joda.time.DateTime;

import presenter.BasePresenter;

/**
 * Every operation returns a wz.k_2 of Void, so callers can chain on it but get no value.
 */
public abstract class BaseSkillPresenter extends BasePresenter<SkillView> {

    public abstract wz.k_2<Void> loadProgress();

    public abstract wz.k_2<Void> loadSkill(String skillId);

    public abstract wz.k_2<Void> scheduleReminder(DateTime date, boolean withSound);

    public abstract wz.k_2<Void> refreshSkill();

}
