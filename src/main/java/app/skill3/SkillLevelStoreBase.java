package app.skill3;

import app.task.Task;

import presenter.BasePresenter;

/**
 * Presenter of a skill level's content screen: loads the level by id (marking it read), completes
 * it once its content is done, and marks its content consumed.
 */
public abstract class SkillLevelStoreBase extends BasePresenter<SkillLevelView> {

    /** Completes the loaded level. */
    public abstract Task<Void> loadSkillLevel();

    /** Loads the level with that id and marks it read. */
    public abstract Task<Void> saveSkillLevel(String skillLevelId);

    /** Marks the loaded level's content consumed. */
    public abstract void notifyChanged();

    /** Loads the shown level again (app.listeners2.RitualDialogRunner 1). */
    public abstract void reload();
}
