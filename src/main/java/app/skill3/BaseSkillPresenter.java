package app.skill3;

import app.task.Task2;

import org.joda.time.DateTime;

import presenter.BasePresenter;

/**
 * Every operation returns a Task2 of Void, so callers can chain on it but get no value.
 */
public abstract class BaseSkillPresenter extends BasePresenter<SkillView> {

    public abstract Task2<Void> loadProgress();

    public abstract Task2<Void> loadSkill(String skillId);

    public abstract Task2<Void> scheduleReminder(DateTime date, boolean withSound);

    public abstract Task2<Void> refreshSkill();

}
