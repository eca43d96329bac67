package skill;

import app.skill3.SkillLevelPresenterData;

import co.sylavik.shared.config.Feature;

/**
 * What a skill level presenter holds for its views (presenter2.CallbackDispatcher 17 reads it):
 * the loaded level's data, with its target ritual, and the feature switches.
 */
public abstract class SkillLevelPresenterBase {
    public Feature featureFlags;
    public SkillLevelPresenterData data;

    public SkillLevelPresenterData getData() {
        return data;
    }
}
