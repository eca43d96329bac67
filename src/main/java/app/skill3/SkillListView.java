package app.skill3;

import presenter.ScreenNamed;

/**
 * The skill list screen: redrawn once a loaded id bundle is bound to it.
 */
public interface SkillListView extends ScreenNamed {
    /** Takes the loaded ids (with their dates and tags) as the list's items. */
    void showItems(IdBundle bundle);

    void refresh();
}
