/*
 * Contract for a presenter that computes ritual progress for a StatPeriod and drives a
 * ProgressView.
 */
package app.ritual.progress;

import co.sylavik.shared.data.enums.StatPeriod;

import app.task.Task2;

import presenter.BasePresenter;

public abstract class AbstractProgressPresenter extends BasePresenter<ProgressView> {
    public abstract Task2<Void> computeProgress(StatPeriod statPeriod);
}
