package app.skill3;

import app.dailycheck2.UserSettingsHolder;
import app.progress.DravoVioProgress;
import app.skill.DravoVioDependencies;

/**
 * The skill level screen's presenter as its goal skip (app.work.tasks.MultiTask 24) reads it: the
 * level the user stands on, the screen's loaded state, the track's stores, the skip counts and
 * whether the track has a level after this one.
 */
public class SkillLevelDetailPresenter {
    /** Knows the id of the current track, under which the skip is counted. */
    public final DravoVioProgress skillLevelSource;
    public final DravoVioDependencies dravoVioDeps;
    /** Holds the skip count per track under "skill_level_skip_count_<track id>". */
    public final UserSettingsHolder userSettings;
    /** Tells whether the track goes on after the current level. */
    public final NextSkillLevelChecker nextLevelChecker;
    /** The screen's loaded skill level; starts empty. */
    public SkillLevelPresenterData state = LoadState.EMPTY_STATE;

    public SkillLevelDetailPresenter(DravoVioProgress skillLevelSource, DravoVioDependencies dravoVioDeps,
                                     UserSettingsHolder userSettings, NextSkillLevelChecker nextLevelChecker) {
        this.skillLevelSource = skillLevelSource;
        this.dravoVioDeps = dravoVioDeps;
        this.userSettings = userSettings;
        this.nextLevelChecker = nextLevelChecker;
    }

    public SkillLevelPresenterData getState() {
        return state;
    }
}
