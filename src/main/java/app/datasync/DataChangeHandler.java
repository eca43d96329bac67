/*
 * Presenter base tied to a DataChangeListener view; subclasses handle one SkillGoal.
 */
package app.datasync;

import co.sylavik.shared.data.SkillGoal;

import presenter.BasePresenter;

public abstract class DataChangeHandler extends BasePresenter<DataChangeListener> {
    public abstract void handleItem(SkillGoal skillGoal);
}
