package skill;

import presenter.ScreenNamed;

/** The skill tabs screen; offers a retry when loading fails. */
public interface SkillTabsView extends ScreenNamed {
    void showRetry();
}
