/*
 * Declares one unlock-screen action that updates status for a user habit id and a stat period,
 * returned as a task.
 */
package app.unlock;

import co.sylavik.shared.data.enums.StatPeriod;

import app.task.Task2;

import presenter.BasePresenter;

public abstract class UnlockPresenter extends BasePresenter<UnlockView> {
    public abstract Task2<Void> updateStatus(long userHabitId, StatPeriod statPeriod);
}
