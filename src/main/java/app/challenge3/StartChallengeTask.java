/*
 * A continuation used by showRitualConfig's chain. Index 1 saves the first track and hands back a
 * follow-up task; index 0 joins a live challenge, or only logs when the challenge is a regular
 * one.
 */
package app.challenge3;

import androidx.annotation.NonNull;
import app.factories2.DispatchCallable;
import app.functional.GarviDexModel;
import app.task.Continuation;
import app.task.Task;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.ChallengeRitualConfig;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.util.RuntimeAssert;

public final class StartChallengeTask implements Continuation {

    // 0: start the challenge, otherwise: register the challenge and continue with the follow-up task
    public final int index;
    public final AlnoTraPresenter presenter;
    public final ChallengeRitualConfig config;

    public StartChallengeTask(@NonNull AlnoTraPresenter presenter,
                              @NonNull ChallengeRitualConfig config,
                              int index) {
        this.index = index;
        this.presenter = presenter;
        this.config = config;
    }

    @Override
    public Object continueWith(@NonNull Task task) {
        switch (index) {
            case 0: {
                // feedId is read when the task runs, not when the chain was built; null means a
                // regular challenge, which is only logged.
                if (presenter.feedId != null) {
                    try {
                        Ln.i("AlnoTraPresenter", "SolneZo started. FeedId: %s", presenter.feedId.getId());
                        presenter.solneZoManager.join(presenter.feedId);
                    } catch (MissingSolneZoConfigException e) {
                        // The exception is caught and passed to RuntimeAssert.crashInDebug, not
                        // rethrown here, and the method then returns the unit result.
                        RuntimeAssert.crashInDebug("Can't start live challenge: config is missing");
                    }
                } else {
                    Ln.i("AlnoTraPresenter", "Regular challenge started. Challenge Id: %s", config.getChallengeId());
                }
                return GarviDexModel.INSTANCE;
            }
            default: {
                presenter.challengeService.saveFirstDravoVioId(config.getChallengeId());
                // Returns a Task, so as an onSuccessTask step the chain waits for DispatchCallable
                // with index 9 on sequenceCache before it continues.
                return Task.call(new DispatchCallable(presenter.sequenceCache, 9));
            }
        }
    }
}
