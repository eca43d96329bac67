/*
 * Contract for the ritual progress screen's presenter: load progress for a stat period, and
 * refresh rituals for a period.
 */
package ritual.progress;

import co.sylavik.shared.data.enums.StatPeriod;

import presenter.BasePresenter;

import app.task.Task;

public abstract class RitualProgressPresenter extends BasePresenter<RitualProgressView> {

    public abstract Task loadProgress(StatPeriod statPeriodMonthly);

    public abstract Task<Void> refreshRituals(StatPeriod statPeriodMonthly);
}
