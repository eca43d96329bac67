package app.skills;

import app.dailycheck2.SkillStateChecker;

/**
 * The skills screen's presenter: it holds the check whose result clears the stored skill progress
 * (app.login.ViewActionDispatcher 1).
 */
public class SkillsPresenter {
    public final SkillStateChecker skillStateChecker;

    public SkillsPresenter(SkillStateChecker skillStateChecker) {
        this.skillStateChecker = skillStateChecker;
    }
}
