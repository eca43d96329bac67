package app.skill3;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Presenter of the skill start screen.
 */
public class SkillStartPresenter extends BasePresenter<ScreenNamed> {
}
