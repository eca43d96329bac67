/*
 * Runs as a continuation whose action depends on kind. Kind 0 sends a fixed view action, and kind
 * 1 decides what follows a ritual plan task. Any other kind hands the finished task to a
 * RitualCallbackDispatcher run against the view. Presenter fields such as features, ritualConfig,
 * currentRitual, startTime and settingsGate are read only when the continuation runs.
 */
package app.callbacks4;

import co.sylavik.shared.ruleengine.data.congrat.Screen;

import java.util.Optional;

import app.login.StaticViewAction;
import app.lorvitro.RitualPlan;
import app.rituals.RitualCallbackDispatcher;
import app.task.Continuation2;
import app.task.Task2;

public final class CongratScreenTask implements Continuation2 {
    public final int kind;
    public final LorviTroPresenterImpl presenter;

    public CongratScreenTask(LorviTroPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 0:
                presenter.withView(new StaticViewAction(17));
                return null;
            case 1:
                // With the congrat_reinforce feature off, the previous task's result is passed
                // through unchanged and no screen is looked up.
                if(!presenter.features.isEnabled("congrat_reinforce")){
                    return task.getResult();
                }
                // A congrat screen from the ritual config wins over the plan; e.g. a present
                // screen is returned in place of the RitualPlan.
                Optional<Screen> optional = presenter.ritualConfig.getRitualScreen(presenter.currentRitual, (RitualPlan) task.getResult(), presenter.startTime);
                if (optional.isPresent()) {
                    return optional.get();
                }
                // With no screen and the settings gate false, later steps get null instead of the
                // plan.
                if (!presenter.settingsGate.getValue()) {
                    return null;
                }
                return task.getResult();
            default:
                presenter.withView(new RitualCallbackDispatcher(10, presenter, task));
                return null;
        }
    }
}
