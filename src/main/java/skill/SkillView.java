package skill;

import co.sylavik.shared.data.Skill;
import presenter.ScreenNamed;
import skilldetails.SkillDetails;

/** The skill screen: its header and the skill's details. */
public interface SkillView extends ScreenNamed {
    /** Shows the skill with its number of levels and the progress made through them. */
    void showHeader(int levelCount, int progress, Skill skill);

    void showDetails(SkillDetails details);
}
