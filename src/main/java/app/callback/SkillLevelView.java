/*
 * Extends HabitFormListener with view calls for enabled and visible state, expanding and
 * collapsing, vertical translation, content visibility and scroll progress.
 */
package app.callback;

import co.sylavik.app.ui.screen.HabitFormListener;

public interface SkillLevelView extends HabitFormListener {

    void setEnabledState(boolean enabled);

    boolean isExpanded();

    void collapse();

    void expand();

    void setTranslation(float transY);

    void setVisibleState(boolean visible);

    void showContent();

    void hideContent();

    void setScrollProgress(float progress);

}
