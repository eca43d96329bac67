/*
 * Congrats-screen view methods for goals, the next ritual, loading, finishing and showing a built
 * screen.
 */
package app.home;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

public interface RitualCongratView extends CongratView {
    void showGoalCompleted(SkillGoal habit);

    void showRitual(SkillLevel nextRitualInfo);

    void hideLoading();

    void showHabitDone(SkillGoal habit);

    void finish();

    void showScreen(Screen screen);
}
