/*
 * Screen contract for the tab presenters: loading and content visibility, progress, title, counts
 * and items for the current tab, the habits list that TabConsumer 0 fills, and the full level
 * state with its optional ritual and goal info.
 */
package app.skill3;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import goal.GoalInfo;
import presenter.ScreenNamed;

public interface TabsView extends ScreenNamed {
    void showDone();

    void showLoading();

    void hideLoading();

    void showProgress(int barProgress);

    void showTitle(String title);

    void showTabs(List<UserHabit> userHabits);

    void showItems(String currentTab, ArrayList<String> items);

    void showCount(long count);

    void showContent();

    void hideContent();

    void showEmpty();

    void showRetry();

    void showMessage(String screenName);

    void showState(SkillLevel level, Optional<Ritual> ritual, GoalInfo options);

    void showSkillId(String skillId);
}
