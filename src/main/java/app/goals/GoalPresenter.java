package app.goals;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Presenter of the goal screen.
 */
public class GoalPresenter extends BasePresenter<ScreenNamed> {
}
