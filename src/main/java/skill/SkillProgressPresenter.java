package skill;

import app.repository.GoalRepository;
import app.repository.ItemRepository;

/**
 * A skill level presenter as app.today2.TaskCallable 13 uses it: besides the loaded level's data
 * it holds where the level is looked up by uid (skillStore) and where the habits of the level's
 * habit ids are read (goalStore), for the habit-added hint.
 */
public abstract class SkillProgressPresenter extends SkillLevelPresenterBase {
    public GoalRepository skillStore;
    public ItemRepository goalStore;
}
