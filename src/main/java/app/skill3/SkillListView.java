package app.skill3;

import presenter.ScreenNamed;

/**
 * The skill list screen: redrawn once a loaded id bundle is bound to it.
 */
public interface SkillListView extends ScreenNamed {
    void refresh();
}
