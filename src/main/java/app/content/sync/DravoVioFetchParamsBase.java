/*
 * Declares a skill track fetch request as abstract accessors for subclasses to implement: ids,
 * language, experiment name, version numbers, skill limits and user properties.
 */
package app.content.sync;

import java.util.Map;

/**
 * What a skill track fetch asks the content backend for.
 */
public abstract class DravoVioFetchParamsBase {
    public abstract String blueprintId();

    public abstract String contentExperimentName();

    public abstract String lang();

    public abstract boolean limitSkillLevelsToFirstGoal();

    public abstract boolean limitSkillLevelsToFirstSkill();

    public abstract int major();

    public abstract int minor();

    /**
     * A boxed Integer, so it can be null, unlike the primitive major and minor.
     */
    public abstract Integer numberOfSkillsRequested();

    public abstract String skillIdInProgress();

    public abstract String dravoVioId();

    public abstract Map<String, String> userProperties();
}

