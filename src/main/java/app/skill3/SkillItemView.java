/*
 * Screen contract for a skill item, which shows a level, a prompt for a level, or an error.
 */
package app.skill3;

import co.sylavik.shared.data.SkillLevel;

import presenter.ScreenNamed;

public interface SkillItemView extends ScreenNamed {
    void showSkill(SkillLevel skillLevel);

    void showError();

    void showPrompt(SkillLevel skillLevel);
}
