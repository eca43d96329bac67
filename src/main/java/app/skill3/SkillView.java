/*
 * Screen contract that SkillLevelPresenter2 drives: counts, the skill id, a level with its alarm,
 * messages and a loading flag.
 */
package app.skill3;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.SkillLevel;
import presenter.ScreenNamed;

public interface SkillView extends ScreenNamed {

    void showTotal(long count);

    void showSkillId(String skillId);

    void showSkillLevel(Alarm progress, SkillLevel skillLevel);

    void showMessage(String message);

    void setLoading(boolean isLoading);
}
