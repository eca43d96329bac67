package app.tabs3;

import presenter.ScreenNamed;
import app.habit.session.HabitSnapshot;

import java.util.List;

/**
 * Interface for main Tabs
 */
public interface MainTabsView extends ScreenNamed {
    /**
     * View for the main tab bar. The presenter decides which tabs and launch buttons show.
     */
    void showTabs(List<HabitSnapshot> tabs);
    void showHomeTab();
    void showTrainingTab();
    void showJourneysTab();
    void setFeatureEnabled(boolean challengeFeatureEnabled);
    void setChallengesVisible(boolean visible);
    void setTabsVisible(boolean visible);
    void hideTabs();

    void showOnboardingPrompt();

    void closeOfferStack();

    void showChallengesTab();

    void openDravoVioList();

    void openChallengeList();

    void openBubble();

    /**
     * The launch menu's MMF choice: the MMF screen when the "mmf" flag is on and the user is
     * eligible, else the screen shown in its place.
     */
    void showFeatureScreen();

    void showDefaultScreen();
}
