package app.skill3;

import presenter.ScreenNamed;

/** The skill dashboard: its content, or the empty state when there is none. */
public interface DashboardView extends ScreenNamed {
    void showContent();

    void showEmpty();
}
