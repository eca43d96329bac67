/*
 * Runs a one-off update for challenge assets. After logging its start, it wraps the challenge
 * repository in a RepositoryCall and passes that to Task2.call. It then chains a
 * TrialStatusFunction through continueWith and subscribes a TooltipAction that is given this
 * update.
 */
package app.updates;

import calls.RepositoryCall;
import app.repository.ChallengeRepository;
import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.OperationScheduler;
import javax.inject.Provider;
import app.task.Task2;
import app.updates.AppUpdate;
import user.TrialStatusFunction;
import app.camera.impl.TooltipAction;

public final class FixMissingAssetsForChallengesUpdate implements AppUpdate {
    public final Provider<ChallengeRepository> challengesProvider;
    public final Provider<OperationScheduler> operationsProvider;

    public FixMissingAssetsForChallengesUpdate(Provider<ChallengeRepository> challengesProvider, Provider<OperationScheduler> operationsProvider) {
        this.challengesProvider = challengesProvider;
        this.operationsProvider = operationsProvider;
    }

    @Override
    public final void run() throws Exception {
        Ln.i("Update17FixMissingAssetsForChallenges", "Running update");
        // The repository is taken from its provider on each run, not at construction.
        ChallengeRepository challengeRepository = challengesProvider.get();
        Task2.call(new RepositoryCall(challengeRepository, 24)).continueWith(new TrialStatusFunction(3)).subscribe(new TooltipAction(this, 14));
    }
}
