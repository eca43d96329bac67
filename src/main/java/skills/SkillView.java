package skills;

import presenter.ScreenNamed;

/**
 * A skills screen; showSkills shows the user's skills.
 */
public interface SkillView extends ScreenNamed {
    void showSkills();
}
