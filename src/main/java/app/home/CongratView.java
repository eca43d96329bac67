/*
 * Screen contract for the completion result: the ritual outcome, the next step, a completed habit
 * and a reinforcement offer.
 */
package app.home;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserAction;
import dayitem.DayItem;
import presenter.ScreenNamed;

public interface CongratView extends ScreenNamed {
    /**
     * ritualsADay receives the done-habit count computed in loadCongrats.
     */
    void showRitualResult(Ritual ritual, UserAction ritualStatus, int ritualsADay, DayItem dayItem);

    void showNextStep(Skill nextSkill, String ritualName);

    void showCompletedHabit(String habitId);

    void showReinforcement(Skill skill, SkillLevel skilled, String ritualName);
}
